/*
 * Schedules, cancels and handles a single clean-up broadcast. When it arrives, it clears
 * notifications, re-enables the keyguard and releases the alarm wake lock.
 */
package com.ixtevio.calendar.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ClearAllReceiver extends BroadcastReceiver
{
	public static void scheduleAlarm(Context context)
	{
		PendingIntent pi = getAlarmPendingIntent(context);
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// 5 * 60 * 1000 = 300000 ms, five minutes from now, waking the device if it is asleep.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5 * 60 * 1000, pi);
	}
	public static void cancelAlarm(Context context)
	{
		PendingIntent pi = getAlarmPendingIntent(context);
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pi);
	}
	private static PendingIntent getAlarmPendingIntent(Context context)
	{
		Intent i = new Intent(context, ClearAllReceiver.class);
		// The same request code 0 and explicit intent are used every time, so scheduleAlarm
		// replaces a pending broadcast and cancelAlarm finds it.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
		return pi;
	}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		NotificationHelper.cancelAllNotifications(context);
		KeyguardHelper.reenableKeyguard();

		AlarmWakeLock.release();
	}
}
