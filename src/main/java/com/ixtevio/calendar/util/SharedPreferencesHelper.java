/*
 * Wraps one private SharedPreferences file behind static accessors. The helper must be constructed
 * first, because until then editor and preferences are null and every static call fails. The put
 * methods return the shared Editor so calls can be chained.
 */
package com.ixtevio.calendar.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPreferencesHelper {
	private static SharedPreferences preferences;
	private static Editor editor;

	//SharedPreferences的构造器
	public SharedPreferencesHelper(Context context, String sp) {
		// Replaces the static store for all callers, so the most recently constructed helper
		// decides which file the static methods read and write.
		preferences = context.getSharedPreferences(sp,
				Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public static Editor putInt(String key, int value) {
		editor.putInt(key, value);
		return editor;
	}

	public static Editor putString(String key, String value) {
		editor.putString(key, value);
		return editor;
	}

	public static Editor putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		return editor;
	}

	/**
	 * Persists all staged puts synchronously. Reads through preferences do not see them until this
	 * runs.
	 */
	public static void commit() {
		editor.commit();
	}

	public static boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}
	
	public static int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public static String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}
}
