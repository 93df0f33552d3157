package com.ixtevio.calendar.activity;

import com.ixtevio.calendar.util.SharedPreferencesHelper;

/**
 * The application Robolectric builds for each test (found by its name). A phone has one application
 * per process, but the tests build a new one each time, while the preferences helper keeps the first
 * one's store in static fields: point them at this application's store before it starts.
 */
public class TestMApplication extends MApplication {
	@Override
	public void onCreate() {
		new SharedPreferencesHelper(this, "preference_name");
		super.onCreate();
	}
}
