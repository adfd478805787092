/*
 * Keeps client records in SQLite through one helper and one database handle held in static fields
 * that all callers share. getInstance must be called first. It sets the name used for both the
 * database file and its table, builds the helper when none exists or when forced, and opens the
 * handle that insertClient, queryAll and deleteDb then use. Each row has an autoincrement id and
 * nine text columns, all declared not null.
 */
package com.android.juuwei.service.vchetong.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.juuwei.service.vchetong.model.ClientInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores client records in a database whose name and table name both depend on the user key (token
 * and employee number) passed to getInstance.
 */
public class ClientInfoDbHelper extends SQLiteOpenHelper {
	
	public static String TABLE_NAME = "CLIENT_INFO";
	
	public static int DATABASE_VERSION = 1;
	public static String COLUMN_ID = "_id";
	public static String COLUMN_TOKEN= "_token";
	public static String COLUMN_NAME = "_name";
	public static String COLUMN_TEL = "_tel";
	public static String COLUMN_EMAIL = "email";
	public static String COLUMN_COMPANY = "_company";
	public static String COLUMN_REMARK = "_remark";
	public static String COLUMN_CUSNO = "_cusno";
	public static String COLUMN_EMPLOYEENO = "_employeeno";
	public static String COLUMN_CREATTIME = "_creattime";
	
	/**
	 * Set on every getInstance call, and read by the constructor, onCreate, onUpgrade and every
	 * query.
	 */
	private static String databaseName;
	private static ClientInfoDbHelper instance = null;
	
	/**
	 * Handle opened by getInstance. The instance methods all use it rather than opening their own.
	 */
	private static SQLiteDatabase database = null;
	
	public ClientInfoDbHelper(Context context) {
		// databaseName must already be set, which getInstance does before it calls this
		// constructor.
		super(context, databaseName, null, DATABASE_VERSION);
	}
	/**
	 * @param forceCreate  true为每次都新建实例  false为只新建一次实例
	 */
	public static ClientInfoDbHelper getInstance(Context context, String userKey, boolean forceCreate){
		databaseName = userKey + TABLE_NAME;
		
		// A cached instance keeps the database it was built for, so switching userKey needs forceCreate
		// true.
		if(instance == null || forceCreate){
			instance = new ClientInfoDbHelper(context);
		}
		// Opening the database here runs onCreate the first time a database of this name is
		// opened.
		database = instance.getReadableDatabase();
		
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table name equals the database name. For example, userKey "abc" gives table
		// abcCLIENT_INFO inside database abcCLIENT_INFO.
		String sql = "create table " + databaseName + " ( "
				+ COLUMN_ID + " integer primary key autoincrement not null, "
				+ COLUMN_TOKEN + " text not null , "
				+ COLUMN_NAME + " text not null , "
				+ COLUMN_TEL + " text not null , "
				+ COLUMN_EMAIL + " text not null , "
				+ COLUMN_COMPANY + " text not null , "
				+ COLUMN_REMARK + " text not null , "
				+ COLUMN_CUSNO + " text not null , "
				+ COLUMN_EMPLOYEENO + " text not null , "
				+ COLUMN_CREATTIME + " text not null  )";
		db.execSQL(sql);
		System.out.println("----onCreate表格创建成功"+ sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops the table when DATABASE_VERSION is higher than the version stored in the file.
		String sql = "drop table if exists " + databaseName;
		db.execSQL(sql);
	}
	
	public int insertClient(String custoken, String cusname, String custel, String cusemail,
                            String cuscompany, String cusremark, String cusno, String employeeno,
							String creattime) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_TOKEN, custoken);
		values.put(COLUMN_NAME, cusname);
		values.put(COLUMN_TEL, custel);
		values.put(COLUMN_EMAIL, cusemail);
		values.put(COLUMN_COMPANY, cuscompany);
		values.put(COLUMN_REMARK, cusremark);
		values.put(COLUMN_CUSNO, cusno);
		values.put(COLUMN_EMPLOYEENO, employeeno);
		values.put(COLUMN_CREATTIME, creattime);

		// insert returns the new row id, or -1 when SQLite rejects the row, for example when a
		// null value meets a not-null column. The cast keeps -1 unchanged.
		long newRowId = database.insert(databaseName, null, values);
		
		return (int)(newRowId);
	}
	public List queryAll() {
		List list = new ArrayList();

		String[] projection = {
				COLUMN_ID,
				COLUMN_TOKEN,
				COLUMN_NAME,
				COLUMN_TEL,
				COLUMN_EMAIL,
				COLUMN_COMPANY,
				COLUMN_REMARK,
				COLUMN_CUSNO,
				COLUMN_EMPLOYEENO,
				COLUMN_CREATTIME};

		// There is no selection or ordering, so every row comes back in the order SQLite returns
		// it.
		Cursor cursor = database.query(databaseName, projection, null, null, null, null, null);
		while(cursor.moveToNext()) {
			
			// The integer id is read as a string, which is the type ClientInfo receives.
			String _id = cursor.getString(cursor.getColumnIndex(COLUMN_ID));
			String _token = cursor.getString(cursor.getColumnIndex(COLUMN_TOKEN));
			String _name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
			String _tel = cursor.getString(cursor.getColumnIndex(COLUMN_TEL));
			String _email = cursor.getString(cursor.getColumnIndex(COLUMN_EMAIL));
			String _company = cursor.getString(cursor.getColumnIndex(COLUMN_COMPANY));
			String _remark = cursor.getString(cursor.getColumnIndex(COLUMN_REMARK));
			String _cusno = cursor.getString(cursor.getColumnIndex(COLUMN_CUSNO));
			String _employeeno = cursor.getString(cursor.getColumnIndex(COLUMN_EMPLOYEENO));
			String _creattime = cursor.getString(cursor.getColumnIndex(COLUMN_CREATTIME));
			
			ClientInfo items = new ClientInfo(_id,_token, _name,_tel,_email,_company,_remark,_cusno,_employeeno,_creattime);
			list.add(items);
		}
		return list;
	}
	public boolean deleteDb(Context context) {		
		// Deletes every row but keeps the table. Returns true only when at least one row was
		// removed.
		return database.delete(databaseName, null, null) > 0;
	}
}
