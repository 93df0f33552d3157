/*
 * Keeps the Widget4x2 widgets updated from a background service. onCreate starts a HandlerThread,
 * builds an UpdateServiceHandler on its looper, and registers an UpdateScreenReceiver and an
 * UpdateContentObserver. onDestroy unregisters both, drops the handler and quits the thread. Each
 * start command posts message 0 with the start intent to that handler and returns START_STICKY;
 * after a sticky restart the intent can be null. performUpdate looks up the placed Widget4x2 ids
 * and gives them, with a new widget_4x2 RemoteViews, to ClockWidgetUpdater. When no ids are left,
 * it stops the service instead.
 */
package com.ixtevio.calendar.widgets;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixtevio.calendar.R;

public class Widget4x2UpdateService extends Service {
	static final String TAG = Widget4x2UpdateService.class.getSimpleName();

	public static Intent getStartIntent(Context context) {
		return new Intent(context, Widget4x2UpdateService.class);
	}

	private HandlerThread workerThread;
	private UpdateServiceHandler handler;

	private UpdateScreenReceiver receiver;
	UpdateContentObserver observer;

	// refreshes all placed widgets, stops the service when none is left
	static void performUpdate(Widget4x2UpdateService service) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(service);
		int[] appWidgetIds;
		try {
			appWidgetIds = appWidgetManager.getAppWidgetIds(
					new ComponentName(service, Widget4x2.class));
		} catch (Exception e) {
			Log.w(TAG, "onHandleIntent", e);
			return;
		}
		if (appWidgetIds != null && appWidgetIds.length > 0) {
			ClockWidgetUpdater.updateClockWidget(service, appWidgetManager, appWidgetIds,
					new RemoteViews(service.getPackageName(), R.layout.widget_4x2));
		} else {
			service.stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		workerThread = new HandlerThread(TAG);
		workerThread.start();
		handler = new UpdateServiceHandler(this, workerThread.getLooper());

		// register receiver
		receiver = new UpdateScreenReceiver(this, (byte) 0);
		receiver.register(this);

		// register observer
		observer = new UpdateContentObserver();
		observer.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// unregister receiver
		receiver.unregister(this);
		receiver = null;

		// unregister observer
		observer.unregister(this);
		observer = null;

		handler = null;
		workerThread.quit();
		workerThread = null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Every start is queued on the worker looper, so messages are handled one at a time and in
		// arrival order.
		handler.obtainMessage(0, intent).sendToTarget();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onStart(intent, startId);
		return START_STICKY;
	}
}
