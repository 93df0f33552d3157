/*
 * Runs the first-launch check, starts TabActivity from the load task's launch activity, then
 * finishes that activity.
 */
package com.ixtevio.calendar.activity;

import android.content.Intent;

final class StartTabRunnable implements Runnable {
	final LaunchLoadTask loadTask;

	StartTabRunnable(LaunchLoadTask loadTask) {
		super();
		this.loadTask = loadTask;
	}

	public final void run() {
		LaunchActivity.checkFirstLaunch();
		Intent intent = new Intent(loadTask.launchActivity, TabActivity.class);
		loadTask.launchActivity.startActivity(intent);
		loadTask.launchActivity.finish();
	}
}
