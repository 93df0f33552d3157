/*
 * Fires a calendar alarm when its broadcast arrives. It keeps the device awake, replaces any shown
 * notifications with one alert that sounds and can also vibrate, and schedules the clean-up
 * broadcast that ClearAllReceiver handles. It then opens AlarmAlert with the alarm's id. The
 * static cancel removes a pending alarm by rebuilding the broadcast PendingIntent that
 * AlarmScheduleTask registered.
 */
package com.ixtevio.calendar.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.AlarmAlert;
import com.ixtevio.calendar.activity.LaunchActivity;
import com.ixtevio.calendar.util.AlarmWakeLock;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.ClearAllReceiver;
import com.ixtevio.calendar.util.NotificationHelper;

public class ReceiverToCallAlarm extends BroadcastReceiver {

  /**
   * Vibration pattern in milliseconds: wait 1000, vibrate 3000, pause 500, vibrate 2000.
   */
  private static final long[] vibratePattern = { 1000, 3000, 500, 2000 };

  @Override
  public void onReceive(Context context, Intent intent) {
	  // Taken before any other work; ClearAllReceiver releases it when the five-minute broadcast
	  // scheduled below arrives.
	  AlarmWakeLock.acquire(context);

    NotificationHelper.cancelAllNotifications(context);
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    boolean isVibrate = AppPreferences.getInstance().getBoolean("alarm_settings_vabtate");
	// The system default alarm sound is used when no ringtone has been saved in preferences.
	String rings_uri = Settings.System.DEFAULT_ALARM_ALERT_URI.toString();
	Uri uri = Uri.parse(AppPreferences.getInstance().getString("alarm_settings_rings_uri", rings_uri));

    Intent launchIntent = new Intent(context, LaunchActivity.class);
    PendingIntent pi = PendingIntent.getActivity(context, 0, launchIntent, 0);
    Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_alarm_on)
            .setTicker(context.getText(R.string.app_name)).setWhen(System.currentTimeMillis())
            .setContentTitle(context.getText(R.string.app_name))
            .setContentText(context.getText(R.string.alerts_default_note)).setContentIntent(pi).build();
    // Insistent repeats the sound until the notification is cancelled or the notification window
    // is opened; auto-cancel removes it when it is tapped.
    notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
    notification.audioStreamType = AudioManager.STREAM_ALARM;
    if (isVibrate)
    	notification.vibrate = vibratePattern;
    notification.sound = uri;
    // Fixed id 1, so a later alarm replaces this notification instead of adding a second one.
    nm.notify(1, notification);
    ClearAllReceiver.scheduleAlarm(context);
    // A broadcast without an alarm_id extra yields -1 here.
    int alarm_id = intent.getIntExtra("alarm_id", -1);
    Intent alertIntent = new Intent(context, AlarmAlert.class);
    alertIntent.putExtra("alarm_id", alarm_id);
    // NEW_TASK is required to start an activity from a receiver's context; SINGLE_TOP reuses an
    // AlarmAlert that is already on top.
    alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(alertIntent);
  }

  /** Cancels the alarm that AlarmScheduleTask registered for this event (request code = id). */
  public static void cancel(Context context, int id) {
    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(
            PendingIntent.getBroadcast(context, id, new Intent(context, ReceiverToCallAlarm.class), 0));
  }
}
