/*
 * Keeps approver contacts in SQLite using the same static pattern as the client store. getInstance
 * names the database and its table from the user key, creates the helper when none exists or when
 * forced, and opens the shared handle that insertContact, queryAll and deleteDb use. Each row has
 * an autoincrement id and sixteen not-null text columns, and queryAll turns every row into an
 * Approver.
 */
package com.android.juuwei.service.vchetong.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.juuwei.service.vchetong.model.Approver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores approver contacts in a database named from the user key (token and employee number), set up
 * the same way as the client helper.
 */
public class ContactInfoDbHelper extends SQLiteOpenHelper {
	
	/**
	 * Joined to the user key to form both the database file name and the table name.
	 */
	public static String TABLE_NAME = "CONTECT_INFO";
	
	public static int DATABASE_VERSION = 1;
	public static String COLUMN_ID = "_id";
	public static String COLUMN_TOKEN= "_token";
	public static String COLUMN_EMPLOYEENO = "_employeeno";
	public static String COLUMN_EMPLOYEENAME = "_employeename";
	public static String COLUMN_HEADIMGURL = "headimgurl";
	public static String COLUMN_SEX= "_sex";
	public static String COLUMN_BIRTHDAY = "_birthday";
	public static String COLUMN_TEL = "_tel";
	public static String COLUMN_PASSWORD = "_password";
	public static String COLUMN_GROUPID= "_groupid";
	public static String COLUMN_EMAIL = "_email";
	public static String COLUMN_ADDRESS = "_address";
	public static String COLUMN_COMPETENCE = "_competence";
	public static String COLUMN_GROUP_LEVEL = "_group_level";
	public static String COLUMN_DEVICE_TOKEN = "_device_token";
	public static String COLUMN_SESSION_TOKEN = "_session_token";
	public static String COLUMN_GROUPNAME = "_groupname";
	
	/**
	 * Overwritten by every getInstance call, and read by all the SQL built in this class.
	 */
	private static String databaseName;
	private static ContactInfoDbHelper instance = null;
	
	/**
	 * Handle refreshed by each getInstance call. Insert, query and delete all go through it.
	 */
	private static SQLiteDatabase database = null;
	
	public ContactInfoDbHelper(Context context) {
		super(context, databaseName, null, DATABASE_VERSION);
	}
	/**
	 * @param forceCreate  true为每次都新建实例  false为只新建一次实例
	 */
	public static ContactInfoDbHelper getInstance(Context context, String userKey, boolean forceCreate){
		// For example, userKey "k1" gives the name k1CONTECT_INFO, which is used as both the file
		// name and the table name.
		databaseName = userKey + TABLE_NAME;
		
		// With forceCreate false, an existing helper is reused and the constructor, which reads
		// databaseName, is skipped.
		if(instance == null || forceCreate){
			instance = new ContactInfoDbHelper(context);
		}
		// Opening here creates the file and runs onCreate when no database of that name exists
		// yet. This must happen before any insert or query, since they read this static handle.
		database = instance.getReadableDatabase();
		
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order matches the projection in queryAll, although reads look columns up by
		// name rather than by position.
		String sql = "create table " + databaseName + " ( "
				+ COLUMN_ID + " integer primary key autoincrement not null, "
				+ COLUMN_TOKEN + " text not null , "
				+ COLUMN_EMPLOYEENO + " text not null , "
				+ COLUMN_EMPLOYEENAME + " text not null , "
				+ COLUMN_HEADIMGURL + " text not null , "
				+ COLUMN_SEX + " text not null , "
				+ COLUMN_BIRTHDAY + " text not null , "
				+ COLUMN_TEL + " text not null , "
				+ COLUMN_PASSWORD + " text not null , "
				+ COLUMN_GROUPID + " text not null , "
				+ COLUMN_EMAIL + " text not null , "
				+ COLUMN_ADDRESS + " text not null , "
				+ COLUMN_COMPETENCE + " text not null , "
				+ COLUMN_GROUP_LEVEL + " text not null , "
				+ COLUMN_DEVICE_TOKEN + " text not null , "
				+ COLUMN_SESSION_TOKEN + " text not null , "
				+ COLUMN_GROUPNAME + " text not null  )";
		db.execSQL(sql);
		System.out.println("----onCreate表格创建成功"+ sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only drops the table. It runs when DATABASE_VERSION is higher than the version stored in
		// the file.
		String sql = "drop table if exists " + databaseName;
		db.execSQL(sql);
	}
	
	public int insertContact(String token, String employeno, String employename, String headImgURL,
                             String sex, String birthday, String tel, String password, String groupid,
                             String email, String address, String competence, String groupLevel, String deviceToken,
                             String sessionToken, String groupName) {
		// Every value goes into a not-null column, so each argument must be non-null for the
		// insert to succeed.
		ContentValues values = new ContentValues();
		values.put(COLUMN_TOKEN, token);
		values.put(COLUMN_EMPLOYEENO, employeno);
		values.put(COLUMN_EMPLOYEENAME, employename);
		values.put(COLUMN_HEADIMGURL, headImgURL);
		values.put(COLUMN_SEX, sex);
		values.put(COLUMN_BIRTHDAY, birthday);
		values.put(COLUMN_TEL, tel);
		values.put(COLUMN_PASSWORD, password);
		values.put(COLUMN_GROUPID, groupid);
		values.put(COLUMN_EMAIL, email);
		values.put(COLUMN_ADDRESS, address);
		values.put(COLUMN_COMPETENCE, competence);
		values.put(COLUMN_GROUP_LEVEL, groupLevel);
		values.put(COLUMN_DEVICE_TOKEN, deviceToken);
		values.put(COLUMN_SESSION_TOKEN, sessionToken);
		values.put(COLUMN_GROUPNAME, groupName);

		// Returns the new row id, or -1 if SQLite rejected the row. The int cast keeps -1 and
		// small ids unchanged.
		long newRowId = database.insert(databaseName, null, values);
		
		return (int)(newRowId);
	}
	public List queryAll() {
		List list = new ArrayList();

		String[] projection = {
				COLUMN_ID,
				COLUMN_TOKEN,
				COLUMN_EMPLOYEENO,
				COLUMN_EMPLOYEENAME,
				COLUMN_HEADIMGURL,
				COLUMN_SEX,
				COLUMN_BIRTHDAY,
				COLUMN_TEL,
				COLUMN_PASSWORD,
				COLUMN_GROUPID,
				COLUMN_EMAIL,
				COLUMN_ADDRESS,
				COLUMN_COMPETENCE,
				COLUMN_GROUP_LEVEL,
				COLUMN_DEVICE_TOKEN,
				COLUMN_SESSION_TOKEN,
				COLUMN_GROUPNAME};
		// Reads all rows, with no filter or ordering.
		Cursor cursor = database.query(databaseName, projection, null, null, null, null, null);
		while(cursor.moveToNext()) {
			
			// The id is read as an int here, unlike the client store, because Approver takes it as
			// an int.
			int _id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
			String _token = cursor.getString(cursor.getColumnIndex(COLUMN_TOKEN));
			String _employeno = cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEENO));
			String _employename = cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEENAME));
			String _headImgURL = cursor.getString(cursor.getColumnIndex(COLUMN_HEADIMGURL));
			String _sex= cursor.getString(cursor.getColumnIndex(COLUMN_SEX));
			String _birthday= cursor.getString(cursor.getColumnIndex(COLUMN_BIRTHDAY));
			String _tel= cursor.getString(cursor.getColumnIndex(COLUMN_TEL));
			String _password= cursor.getString(cursor.getColumnIndex(COLUMN_PASSWORD));
			String _groupid= cursor.getString(cursor.getColumnIndex(COLUMN_GROUPID));
			String _email= cursor.getString(cursor.getColumnIndex(COLUMN_EMAIL));
			String _address= cursor.getString(cursor.getColumnIndex(COLUMN_ADDRESS));
			String _competence= cursor.getString(cursor.getColumnIndex(COLUMN_COMPETENCE));
			String _groupLevel= cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_LEVEL));
			String _deviceToken= cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_TOKEN));
			String _sessionToken= cursor.getString(cursor.getColumnIndex(COLUMN_SESSION_TOKEN));
			String _groupName= cursor.getString(cursor.getColumnIndex(COLUMN_GROUPNAME));
			
			// These arguments must stay in the order of the Approver constructor. The locals above
			// can be read in any order, since each one is looked up by column name.
			Approver items = new Approver(_id, _token, _employeno,_employename,_headImgURL,_sex,
                    _birthday, _tel, _password, _groupid, _email, _address, _competence, _groupLevel,
                    _deviceToken, _sessionToken, _groupName);
			list.add(items);
		}
		return list;
	}
	public boolean deleteDb(Context context) {		
		// Removes every row but keeps the table. Returns true only when at least one row was
		// deleted; for example, an empty table gives false.
		return database.delete(databaseName, null, null) > 0;
	}
}
