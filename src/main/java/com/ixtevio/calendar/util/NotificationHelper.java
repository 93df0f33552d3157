/*
 * Clears every notification this app has posted, using the NotificationManager fetched from the
 * first context passed in and reusing it on later calls.
 */
package com.ixtevio.calendar.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

public final class NotificationHelper {
	private static SharedPreferences preferences = null;
	private static NotificationManager notificationManager = null;
	
	//取消掉所有的通知
	public static void cancelAllNotifications(Context context) {
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		notificationManager.cancelAll();
	}

}
