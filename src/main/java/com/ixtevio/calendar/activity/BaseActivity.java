/*
 * Base activity shared by the calendar's screens: it locks portrait orientation, caches the
 * application object, a digit font, a database helper and today's year, month and day in static
 * fields, and wires the leftClick view to finish the screen. Theme resources are looked up through
 * ResourceLoader using a package name refreshed from the application in each onResume, together
 * with a theme colour read from preferences. The sync methods copy the static date fields to or
 * from the application's current date.
 */
package com.ixtevio.calendar.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.analytics.agent.StatsAgent;
import com.ixtevio.calendar.R;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.ResourceLoader;

public class BaseActivity extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate and shared by every subclass; init and the theme getters depend on it.
     */
    public static MApplication mContext;

    static Typeface tf;

    static String themePackageName;

    /**
     * Static, so these date fields are shared by all screens and initialised to today in init.
     */
    static int year;

    static int month;
    static int day;

    public static final String WEEK_FIRST_DAY = "week_first_day";
    public static final String SETTING_HOLIDAY_SHOW = "setting_holiday_show";

    public static CalendarDao mCalendarDBAdapter;

    View leftClick;
    /**
     * Default colour, replaced in onResume by the stored "color_theme_key" value when one exists.
     */
    int mThemeColor = Color.rgb(1, 89, 151);

    /**
     * Needs mContext, so it runs only after onCreate has assigned it.
     */
    private void init() {
        tf = mContext.getDigitFont();
        mCalendarDBAdapter = mContext.getDbHelper();
        year = DateFormatUtil.getInstance().formatCurrentAsInt("yyyy");
        month = DateFormatUtil.getInstance().formatCurrentAsInt("MM");
        day = DateFormatUtil.getInstance().formatCurrentAsInt("dd");
    }

    /**
     * Writes to the application only; this class's static year, month and day are left unchanged.
     */
    public void changeDate(int year, int month, int day) {
        mContext.setCurrentYear(year);
        mContext.setCurrentMonth(month);
        mContext.setCurrentDay(day);
    }

    public int getColorInt(int id) {
        return ResourceLoader.getColorFromPackage(id,
                themePackageName, mContext);
    }

    public ColorStateList getThemeColorStateList(int id) {
        return ResourceLoader.getColorStateListFromPackage(id, themePackageName, mContext);
    }

    /**
     * Uses themePackageName, so results reflect the theme as of the latest onResume.
     */
    public Drawable getThemeDrawable(int id) {
        return ResourceLoader.getDrawableFromPackage(id, themePackageName, mContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftClick:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext = (MApplication) getApplication();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // Copied from the application on every resume so a theme change made elsewhere shows when
        // the screen returns.
        this.themePackageName = MApplication.themePackageName;
        mThemeColor = AppPreferences.getInstance().getInt("color_theme_key", mThemeColor);
        // Screens without a leftClick view skip the listener.
        leftClick = findViewById(R.id.leftClick);
        if (leftClick != null) {
            leftClick.setOnClickListener(this);
        }
    }

    /**
     * Copies the application's current date into the static fields when any part differs.
     */
    public void syncDateFromApplication() {
        if (year != MApplication.currentYear
                || month != MApplication.currentMonth
                || day != MApplication.currentDay) {

            year = MApplication.currentYear;
            month = MApplication.currentMonth;
            day = MApplication.currentDay;
        }
    }

    /**
     * Returns true only when the year or month changed; the day is neither compared nor copied.
     */
    public boolean syncDateNoDayFromApplication() {
        boolean dateChanged = false;
        if (year != MApplication.currentYear
                || month != MApplication.currentMonth) {

            year = MApplication.currentYear;
            month = MApplication.currentMonth;
            dateChanged = true;
        }
        return dateChanged;
    }

    public void syncDateNoDayToApplication() {
        MApplication.currentYear = year;
        MApplication.currentMonth = month;

    }

    public void syncDateToApplication() {
        MApplication.currentYear = year;
        MApplication.currentMonth = month;
        MApplication.currentDay = day;
    }

}
