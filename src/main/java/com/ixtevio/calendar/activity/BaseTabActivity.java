/*
 * Base for tab screens: onCreate locks portrait, keeps the preference store and fills static
 * fields shared by all instances with the application, digit typeface and database helper, while
 * pause and resume report to StatsAgent. The getters below look up drawables, colors and the tab
 * text color state list by resource id in the package named by MApplication.themePackageName, so
 * subclasses draw from the current theme.
 */
package com.ixtevio.calendar.activity;

import android.app.TabActivity;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.stats.agent.StatsAgent;
import com.ixtevio.calendar.R;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.ResourceLoader;

public class BaseTabActivity extends TabActivity {

	/**
	 * Static, so each onCreate of any instance overwrites the same shared references.
	 */
	static MApplication application;
	static CalendarDao dbAdapter;
	static Typeface typeface;
	AppPreferences mPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPreferences = AppPreferences.getInstance();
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

	// 以下按当前主题包取资源
	public Drawable getThemeDrawable(int id) {
		// The package name is read at each call, so a theme switch applies on the next lookup
		// without recreating the activity.
		return ResourceLoader.getDrawableFromPackage(id, MApplication.themePackageName, this);
	}

	public int getThemeColor(int id) {
		return ResourceLoader.getColorFromPackage(id, MApplication.themePackageName, this);
	}

	public ColorStateList getTabTextColor() {
		return ResourceLoader.getColorStateListFromPackage(R.color.tab_text, MApplication.themePackageName, this);
	}
}
