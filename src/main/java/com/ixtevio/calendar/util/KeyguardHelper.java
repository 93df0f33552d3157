/*
 * Lifts the lock screen and later restores it. Both methods are synchronized on the class and
 * share one held KeyguardLock: disabling stores a lock only while the keyguard is showing, and
 * re-enabling releases and clears it, doing nothing when none is held.
 */
package com.ixtevio.calendar.util;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardHelper {
	private static KeyguardManager.KeyguardLock keyguardLock;
	private static KeyguardManager keyguardManager = null;

	public static synchronized void reenableKeyguard() {
		if (keyguardLock != null) {
			keyguardLock.reenableKeyguard();
			keyguardLock = null;
		}
	}

	public static synchronized void disableKeyguard2(Context context) {
		if (keyguardManager == null) {
			keyguardManager = (KeyguardManager) context
					.getSystemService(Context.KEYGUARD_SERVICE);
		}
		if (keyguardManager.inKeyguardRestrictedInputMode()) {
			keyguardLock = keyguardManager.newKeyguardLock("wake_lock_tag");
			keyguardLock.disableKeyguard();
		}
	}
}
