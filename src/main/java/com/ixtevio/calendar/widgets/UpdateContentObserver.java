package com.ixtevio.calendar.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * While registered (the screen is on), restarts Widget4x2UpdateService on every minute tick and on
 * time, date and time-zone changes, so the clock stays current.
 */
class UpdateContentObserver extends BroadcastReceiver {
	private boolean registered;

	final void register(final Context context) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_DATE_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		context.registerReceiver(this, filter);
		registered = true;
	}

	final void unregister(final Context context) {
		registered = false;
		try {
			context.unregisterReceiver(this);
		} catch (final Exception e) {
			Log.w(UpdateContentObserver.class.getSimpleName(), "unregister", e);
		}
	}

	final boolean isRegistered() {
		return registered;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		context.startService(Widget4x2UpdateService.getStartIntent(context));
	}
}
