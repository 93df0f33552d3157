package com.ixtevio.calendar.widgets;

import android.content.Context;
import android.content.Intent;

/**
 * The centred clock's UpdateContentObserver: restarts Widget4x2CenterUpdateService instead.
 */
class CenterContentObserver extends UpdateContentObserver {
	@Override
	public void onReceive(final Context context, final Intent intent) {
		context.startService(Widget4x2CenterUpdateService.getStartIntent(context));
	}
}
