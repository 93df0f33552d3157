/*
 * Opens the app's SQLite file through SQLiteOpenHelper, creating the reminder table and the widget
 * configuration table on first use. On a version increase it only reruns the widget table
 * statement, which uses CREATE TABLE IF NOT EXISTS, so existing reminder rows stay. CalendarDao
 * builds this helper in openDatabase.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper.
 */
final class CalendarDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "calenderEvent2.db";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs.
	 */
	private static final int DB_VERSION = 5;
	

	CalendarDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE cal_table (_id INTEGER PRIMARY KEY,alarm_year integer,alarm_month integer,alarm_day integer,alarm_week varchar,alarm_hour integer,alarm_minute integer,is_on integer,is_vabrate integer,repeat integer,song_name varchar,song_uri varchar,title text,content text,state integer,create_year integer,create_month integer,create_day integer,create_week varchar,create_hour integer,create_minute integer,create_second integer)");
		db.execSQL(CalendarDao.createWidgetConfigSql);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the widget table is ensured here, and cal_table keeps its old columns after an
		// upgrade.
		db.execSQL(CalendarDao.createWidgetConfigSql);
	}

}
