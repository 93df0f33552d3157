/*
 * Registers one wake-up alarm with AlarmManager for each active alarm row in the database, on a
 * worker thread that AlarmService starts. It reads and writes the service's package-private
 * fields: the DAO, cursor, date holder, calendar and alarm manager. Those fields must be set up in
 * onCreate before a start command arrives.
 */
package com.ixtevio.calendar.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.receiver.ReceiverToCallAlarm;

final class AlarmScheduleTask implements Runnable {
	final AlarmService service;

    AlarmScheduleTask(AlarmService alarmService) {
        service = alarmService;
    }
	@Override
	public final void run() {
		try {
			service.dbAdapter.openDatabase();
			service.cursor = service.dbAdapter.queryActiveAlarms();
			if (service.cursor != null)
				for (int i = service.cursor.getCount(); i > 0; --i) {
					if (service.dateBean == null)
						service.dateBean = new DateBean();
					service.dateBean.setYear(service.cursor.getInt(service.cursor.getColumnIndex("alarm_year")));
					service.dateBean.setMonth(service.cursor.getInt(service.cursor.getColumnIndex("alarm_month")));
					service.dateBean.setDay(service.cursor.getInt(service.cursor.getColumnIndex("alarm_day")));
					service.dateBean.setHour(service.cursor.getInt(service.cursor.getColumnIndex("alarm_hour")));
					service.dateBean.setMinute(service.cursor.getInt(service.cursor.getColumnIndex("alarm_minute")));
					int alarmId = service.cursor.getInt(service.cursor.getColumnIndex("_id"));
					service.calendar.setTimeInMillis(System.currentTimeMillis());
					// Calendar months count from 0, so a stored month of 3 becomes 2. Seconds are
					// set to 0 so the alarm falls on the minute.
					service.calendar.set(service.dateBean.getYear(), service.dateBean.getMonth()-1, service.dateBean.getDay(), service.dateBean.getHour(), service.dateBean.getMinute(), 0);
					Intent intent = new Intent(service, ReceiverToCallAlarm.class);
					intent.putExtra("alarm_id", alarmId);
					// The row id is the request code, so each row gets its own PendingIntent.
					// ReceiverToCallAlarm.cancel rebuilds the same one; extras are not compared
					// when PendingIntents are matched.
					PendingIntent alarmIntent = PendingIntent.getBroadcast(service, alarmId, intent, 0);
					// A trigger time already in the past fires at once.
					service.alarmManager.set(AlarmManager.RTC_WAKEUP, service.calendar.getTimeInMillis(), alarmIntent);
					service.cursor.moveToNext();
				}
		} catch (Exception e) {
			// The error is printed, and the rows after the failing one are not scheduled in this
			// run.
			e.printStackTrace();
		}
		finally{
			// The cursor and the database are closed even when a row throws partway through the loop.
			if (service.cursor != null)
				service.cursor.close();
			service.dbAdapter.closeDatabase();
			
		}
	}
}
