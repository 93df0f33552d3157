/*
 * Schedules one wake-up alarm per row returned by the active-alarm query. onCreate prepares the
 * DAO, a reused DateBean and the AlarmManager. Each start request opens the database, turns every
 * row's year, month, day, hour and minute into epoch milliseconds through the shared Calendar, and
 * registers a broadcast to ReceiverToCallAlarm that carries the row's _id. The finally block
 * releases the cursor and database after each pass, whether or not it failed.
 */
package com.ixtevio.calendar.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.receiver.ReceiverToCallAlarm;

import java.util.Calendar;

//后台运行的服务类：读取提醒信息表中的所有提醒，并调用AlarmManager的set()方法逐个设定提醒事件，
//当提醒时间到了之后，将自动发出对应的广播，由ReceiverToCallAlarm处理
public class AlarmService extends Service
{

	Calendar calendar;
	AlarmManager alarmManager;
	CalendarDao dbAdapter;
	Cursor cursor;
	DateBean dateBean;

	public AlarmService()
	{
		calendar = Calendar.getInstance();
	}

	public IBinder onBind(Intent intent)
	{
		return null;
	}

	public void onCreate()
	{
		super.onCreate();
		dbAdapter = new CalendarDao(this);
		dateBean = new DateBean();
		alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
	}

	public void onDestroy()
	{
		super.onDestroy();
	}

	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
		try
		{
			dbAdapter.openDatabase();
			cursor = dbAdapter.queryActiveAlarms();
			if(cursor != null)
			{
				int cursorCount = cursor.getCount();
				for(int alarmCount = 0; alarmCount < cursorCount; alarmCount++)
				{
					dateBean.setYear(cursor.getInt(cursor.getColumnIndex("alarm_year")));
					dateBean.setMonth(cursor.getInt(cursor.getColumnIndex("alarm_month")));
					dateBean.setDay(cursor.getInt(cursor.getColumnIndex("alarm_day")));
					dateBean.setHour(cursor.getInt(cursor.getColumnIndex("alarm_hour")));
					dateBean.setMinute(cursor.getInt(cursor.getColumnIndex("alarm_minute")));
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					// Resetting to the current time first means the milliseconds field, which
					// set() below does not touch, comes from now rather than from the previous
					// row.
					calendar.setTimeInMillis(System.currentTimeMillis());
					// Stored months are 1-based and Calendar months are 0-based, so a stored month
					// of 3 becomes 2 (March); seconds are forced to 0.
					calendar.set(dateBean.getYear(), dateBean.getMonth() - 1, dateBean.getDay(), dateBean.getHour(), dateBean.getMinute(), 0);
					Intent alarmIntent = new Intent(this, ReceiverToCallAlarm.class);
					alarmIntent.putExtra("alarm_id", id);
					// The row id is used as the request code, so each reminder gets its own
					// PendingIntent, and scheduling the same id again replaces that reminder's
					// earlier alarm instead of adding a second one.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id, alarmIntent, 0);
					alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
					cursor.moveToNext();
				}

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closed in finally so a failed query or row still releases the cursor and the database.
			if(cursor != null)
				cursor.close();
			dbAdapter.closeDatabase();
		}
	}
}
