/*
 * Starts Widget4x2UpdateService on each update and stops it when the framework calls onDisabled,
 * which happens when the last instance of this provider is removed.
 */
package com.ixtevio.calendar.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public class Widget4x2 extends AppWidgetProvider {

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		context.stopService(Widget4x2UpdateService.getStartIntent(context));
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
						 int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		context.startService(Widget4x2UpdateService.getStartIntent(context));
	}

}
