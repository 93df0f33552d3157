/*
 * Keeps at most one wake lock in a static field. acquire does nothing while one is held, and
 * release frees and clears it; both are synchronized on the class.
 */
package com.ixtevio.calendar.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * 提醒响起时点亮并保持屏幕的唤醒锁，由 ClearAllReceiver 或提醒界面释放。
 */
public final class AlarmWakeLock {
	private static PowerManager.WakeLock wakeLock;

	public static synchronized void acquire(Context context) {
		if (wakeLock != null) {
			return;
		}
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// Turns the screen on when acquired and leaves it on briefly after release.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "calendar:alarm");
		wakeLock.acquire();
	}

	public static synchronized void release() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}
