/*
 * Runs the 4x2 widget update on the looper given at construction: each message, regardless of its
 * contents, makes one performUpdate call for the held service.
 */
package com.ixtevio.calendar.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class UpdateServiceHandler extends Handler {
	final Widget4x2UpdateService service;

	public UpdateServiceHandler (final Widget4x2UpdateService service, final Looper looper) {
	    super (looper);

	    this.service = service;
	}

	@Override
	public final void handleMessage (final Message msg) {
	    super.handleMessage (msg);

	    Widget4x2UpdateService.performUpdate (service);
	}
}
