/*
 * Base for activity groups: onCreate locks the screen to portrait, stores the application, the
 * digit typeface and the database helper in static fields that every instance shares, and reads
 * the theme color from preferences, while onPause and onResume report to StatsAgent.
 */
package com.ixtevio.calendar.activity;

import android.app.ActivityGroup;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import com.stats.agent.StatsAgent;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.AppPreferences;

public class BaseActivityGroup extends ActivityGroup {

	static MApplication application;
	static CalendarDao dbAdapter;
	static Typeface typeface;
	/**
	 * Fallback theme color, used until a saved "color_theme_key" value is read and whenever that
	 * key is absent.
	 */
	int themeColor = Color.rgb(1, 89, 151);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		application = (MApplication) getApplication();
		typeface = MApplication.getDigitFont();
		dbAdapter = MApplication.getDbHelper();
		themeColor = AppPreferences.getInstance().getInt("color_theme_key", themeColor);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
		// Reread on each resume so a theme color saved on another screen while this group was
		// paused applies on return; the current value is the fallback.
		themeColor = AppPreferences.getInstance().getInt("color_theme_key", themeColor);
	}

}
