/*
 * A started service that reschedules every alarm. Each start command launches a new
 * AlarmScheduleTask thread, which works through the fields prepared here.
 */
package com.ixtevio.calendar.services;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;

import java.util.Calendar;

public class AlarmService extends Service {

	CalendarDao dbAdapter;
	/**
	 * Set and closed by AlarmScheduleTask on its own thread.
	 */
	Cursor cursor;
	DateBean dateBean;
	AlarmManager alarmManager;
	/**
	 * Reused for every row; each row resets it to the current time before setting the alarm's
	 * date.
	 */
	Calendar calendar = Calendar.getInstance();

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Its own DAO: the scheduling thread must not share the UI thread's open/close.
		dbAdapter = new CalendarDao(this);
		dateBean = new DateBean();
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AlarmScheduleTask alarmScheduleTask = new AlarmScheduleTask(AlarmService.this);
		Thread alarmScheduleThread = new Thread(alarmScheduleTask);
		alarmScheduleThread.start();
		return super.onStartCommand(intent, flags, startId);
	}
}
