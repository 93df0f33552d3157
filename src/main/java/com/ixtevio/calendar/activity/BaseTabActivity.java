package com.ixtevio.calendar.activity;

import android.app.TabActivity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;

import com.stats.agent.StatsAgent;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;

/**
 * Same portrait lock, statistics hooks and shared statics as BaseActivityGroup, without the theme
 * color.
 */
public class BaseTabActivity extends TabActivity {

	/**
	 * Static, so the most recently created instance sets these for all.
	 */
	static MApplication application;
	static CalendarDao dbAdapter;
	static Typeface typeface;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		application = (MApplication) getApplication();
		typeface = MApplication.getDigitFont();
		dbAdapter = MApplication.getDbHelper();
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
	}
	
}
