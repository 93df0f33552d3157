/*
 * Lazily creates one shared helper over the preference store named preference_name, built from the
 * application instance on the first getInstance call.
 */
package com.ixtevio.calendar.util;

import android.content.Context;

import com.ixtevio.calendar.activity.MApplication;

public final class AppPreferences extends SharedPreferencesHelper {
	private static AppPreferences instance = null;

	private AppPreferences(Context context) {
		super(context, "preference_name");
	}

	public static synchronized AppPreferences getInstance() {
		if (instance == null) {
			instance = new AppPreferences(MApplication.getInstance());
		}
		return instance;
	}
}
