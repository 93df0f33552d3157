/*
 * Copies the database from resources off the main thread during launch. onPostExecute, which runs
 * on the main thread, then posts StartTabRunnable there with a one-second delay.
 */
package com.ixtevio.calendar.activity;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixtevio.calendar.util.DatabaseManager;

final class LaunchLoadTask extends AsyncTask {
	final LaunchActivity launchActivity;

	LaunchLoadTask(LaunchActivity launchActivity) {
		this.launchActivity = launchActivity;
	}

	protected final Object doInBackground(Object... params) {
		DatabaseManager.copyDatabaseFromResources(launchActivity);
		
		return null;
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		(new Handler()).postDelayed(new StartTabRunnable(this), 1000L);
	}

}
