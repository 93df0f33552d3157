/*
 * Ties the center widget service's observer to the screen state: screen-off unregisters it, and
 * screen-on registers it again and restarts the service through its start intent. register and
 * unregister subscribe this receiver to just those two broadcasts and log a warning instead of
 * throwing.
 */
package com.ixtevio.calendar.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

class CenterScreenReceiver extends BroadcastReceiver {
	final Widget4x2CenterUpdateService service;

	private CenterScreenReceiver(final Widget4x2CenterUpdateService service) {
		super();

		this.service = service;
	}

	/**
	 * The marker byte is not read; it only gives a package-visible signature over the private
	 * constructor.
	 */
	CenterScreenReceiver(final Widget4x2CenterUpdateService service, final byte marker) {
		this(service);
	}

	public final void register(final Context context) {
		try {
			IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
			intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
			context.registerReceiver(this, intentFilter);
		} catch (final Exception e) {
			Log.w(CenterScreenReceiver.class.getSimpleName(), "register", e);
		}
	}

	public final void unregister(final Context context) {
		try {
			context.unregisterReceiver(this);
		} catch (final Exception e) {
			Log.w(CenterScreenReceiver.class.getSimpleName(), "unregister", e);
		}
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();

		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			// Guarding on isRegistered keeps repeated screen-on broadcasts from registering twice
			// or restarting the service.
			if (!service.observer.isRegistered()) {
				service.observer.register(context);
				context.startService(Widget4x2CenterUpdateService.getStartIntent(context));
			}
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			if (service.observer.isRegistered())
				service.observer.unregister(context);
		}
	}
}
