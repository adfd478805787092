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
 * Stores approver contacts in a database named from the server address, set up the same way as the
 * client helper.
 */
public class ContactInfoDbHelper extends SQLiteOpenHelper {
	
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
	 * Static and overwritten by every getInstance call, shared by every instance.
	 */
	private static String databaseName;
	private static ContactInfoDbHelper instance = null;
	
	/**
	 * Set only in getInstance, so insert and query need getInstance to run first.
	 */
	private static SQLiteDatabase database = null;
	
	public ContactInfoDbHelper(Context context) {
		super(context, databaseName, null, DATABASE_VERSION);
	}
	/**
	 * @param forceCreate  true为每次都新建实例  false为只新建一次实例
	 */
	public static ContactInfoDbHelper getInstance(Context context, String ip, boolean forceCreate){
		databaseName = ip + TABLE_NAME;
		
		// A cached instance stays bound to its first database name unless forceCreate is true.
		if(instance == null || forceCreate){
			instance = new ContactInfoDbHelper(context);
		}
		database = instance.getReadableDatabase();
		
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// All columns are NOT NULL; any null argument makes insertContact return -1.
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
		// Only drops the table; nothing recreates it in this method.
		String sql = "drop table if exists " + databaseName;
		db.execSQL(sql);
	}
	
	/**
	 * Parameters go into columns by position, not by name; queryAll reads them back in the same
	 * shifted order, so any change must keep both sides matched.
	 */
	public int insertContact(String token, String employeno, String employename, String headImgURL,
                             String sex, String birthday, String tel, String name, String groupid,
                             String email, String address, String flag, String competence, String groupname,
                             String device_token, String session_token) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_TOKEN, token);
		values.put(COLUMN_EMPLOYEENO, employeno);
		values.put(COLUMN_EMPLOYEENAME, employename);
		values.put(COLUMN_HEADIMGURL, headImgURL);
		values.put(COLUMN_SEX, sex);
		values.put(COLUMN_BIRTHDAY, birthday);
		values.put(COLUMN_TEL, tel);
		// The name argument is stored in the password column.
		values.put(COLUMN_PASSWORD, name);
		values.put(COLUMN_GROUPID, groupid);
		values.put(COLUMN_EMAIL, email);
		values.put(COLUMN_ADDRESS, address);
		// From here each value lands one column over from its name: flag into competence,
		// competence into group level, and so on to session_token into groupname.
		values.put(COLUMN_COMPETENCE, flag);
		values.put(COLUMN_GROUP_LEVEL, competence);
		values.put(COLUMN_DEVICE_TOKEN, groupname);
		values.put(COLUMN_SESSION_TOKEN, device_token);
		values.put(COLUMN_GROUPNAME, session_token);

		long newRowId = database.insert(databaseName, null, values);
		
		// The returned row id is narrowed to int, and -1 means the insert failed.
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
		// Returns all rows; the cursor is not closed here.
		Cursor cursor = database.query(databaseName, projection, null, null, null, null, null);
		while(cursor.moveToNext()) {
			
			int _id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
			String _token = cursor.getString(cursor.getColumnIndex(COLUMN_TOKEN));
			String _employeno = cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEENO));
			String _employename = cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEENAME));
			String _headImgURL = cursor.getString(cursor.getColumnIndex(COLUMN_HEADIMGURL));
			String _sex= cursor.getString(cursor.getColumnIndex(COLUMN_SEX));
			String _birthday= cursor.getString(cursor.getColumnIndex(COLUMN_BIRTHDAY));
			String _tel= cursor.getString(cursor.getColumnIndex(COLUMN_TEL));
			// Reads back the value insertContact stored from its name argument.
			String _name= cursor.getString(cursor.getColumnIndex(COLUMN_PASSWORD));
			String _groupid= cursor.getString(cursor.getColumnIndex(COLUMN_GROUPID));
			String _email= cursor.getString(cursor.getColumnIndex(COLUMN_EMAIL));
			String _address= cursor.getString(cursor.getColumnIndex(COLUMN_ADDRESS));
			// These reads mirror the shifted writes, so each value returns to the variable it came
			// from.
			String _flag= cursor.getString(cursor.getColumnIndex(COLUMN_COMPETENCE));
			String _competence= cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_LEVEL));
			String _groupname= cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_TOKEN));
			String _device_token= cursor.getString(cursor.getColumnIndex(COLUMN_SESSION_TOKEN));
			String _session_token= cursor.getString(cursor.getColumnIndex(COLUMN_GROUPNAME));
			
			Approver items = new Approver(_id, _token, _employeno,_employename,_headImgURL,_sex,
                    _birthday, _tel, _name, _groupid, _email, _address, _flag, _competence,
                    _groupname, _device_token, _session_token);
			list.add(items);
		}
		return list;
	}
	public boolean deleteDb(Context context) {		
		return database.delete(databaseName, null, null) > 0;
	}
}
