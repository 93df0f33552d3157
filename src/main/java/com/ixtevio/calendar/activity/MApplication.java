/*
 * Holds process-wide state in public static fields that other code reads directly: today's date,
 * screen size and density, the theme package name, a digit font, the CalendarDao, name arrays from
 * resources and the holiday list. onCreate fills all of them when the process starts, before any
 * activity runs, and the static setters let other code replace the stored date.
 */
package com.ixtevio.calendar.activity;

import com.ixtevio.calendar.R;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.JsonAssetLoader;

import java.util.List;

public class MApplication extends Application {
	/** 自身实例 */
	private static MApplication instance;
	/** 今天的公历年 */
	public static int currentYear;
	/** 数字字体 */
	public static Typeface digitFont;
	/** 今天的公历月 */
	public static int currentMonth;
	/** 今天公历日 */
	public static int currentDay;
	/** 屏幕宽度 */
	public static int screenWidth;
	/** 屏幕高度 */
	public static int screenHeight;
	/** 屏幕密度 */
	public static float density;
	/** 主题包名 */
	public static String themePackageName;
	/** 节假日列表 */
	public static List holidays;
	public static String[] dayNames;
	public static String[] monthNames;
	/** 一周的7天，随一周起始日而定 */
	public static String[] weekDayNames;
	public static String[] weekDayNamesAlt;
	public static String[] festivalNames;
	/** 数据库 */
	public static CalendarDao dbHelper;
	public static Context appContext;

	public static MApplication getInstance() {
		return instance;
	}

	public static void setCurrentYear(int year) {
		currentYear = year;
	}

	/**
	 * Depends on appContext already being set, since the week arrays are read through it. A
	 * week_first_day of 0, which is also the default when unset, selects solar_week_name; any
	 * other value selects lunar_week_name.
	 */
	public static void loadStringArrays(Resources res) {
		dayNames = res.getStringArray(R.array.day_name);
		monthNames = res.getStringArray(R.array.chinese_month_name);
		festivalNames = res.getStringArray(R.array.chinese_festival_name);
		if (AppPreferences.getInstance().getInt("week_first_day", 0) == 0) {
			weekDayNames = appContext.getResources().getStringArray(
					R.array.solar_week_name);
			weekDayNamesAlt = appContext.getResources().getStringArray(
					R.array.chinese_festival_name);
		} else {
			weekDayNames = appContext.getResources().getStringArray(
					R.array.lunar_week_name);
			weekDayNamesAlt = appContext.getResources().getStringArray(
					R.array.lunar_festival_name);
		}
	}

	public static CalendarDao getDbHelper() {
		return dbHelper;
	}

	public static void setCurrentMonth(int month) {
		currentMonth = month;
	}

	public static Typeface getDigitFont() {
		return digitFont;
	}

	public static void setCurrentDay(int day) {
		currentDay = day;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 构建数据库
		dbHelper = new CalendarDao(this);
		// 初始化字体
		digitFont = Typeface.createFromAsset(getAssets(), "fonts/digit.ttf");
		// 主题
		themePackageName = AppPreferences.getInstance().getString("pref_theme_package_name",
				"default");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		density = dm.density;
		// appContext must be assigned before loadStringArrays is called below, because that method
		// reads resources through it.
		appContext = this.getApplicationContext();
		Resources appRes = appContext.getResources();
		// Year, month and day are read by three separate calls. Each formats the current time with
		// its own pattern and returns the result as an int.
		currentYear = DateFormatUtil.getInstance().formatCurrentAsInt("yyyy");
		currentMonth = DateFormatUtil.getInstance().formatCurrentAsInt("MM");
		currentDay = DateFormatUtil.getInstance().formatCurrentAsInt("dd");

		loadStringArrays(appRes);
		// holidays is a raw List, loaded last from assets by JsonAssetLoader.
		holidays = JsonAssetLoader.loadFangjiaList(this);
	}

}
