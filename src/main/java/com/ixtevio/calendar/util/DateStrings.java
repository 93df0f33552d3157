/*
 * Formats year, month and day numbers through string resources, zero-padding single-digit values.
 * formatLunarDate also appends a weekday name chosen with LunarCalendar.calcWeekday.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.R;

import com.ixtevio.calendar.activity.MApplication;

public final class DateStrings {
    public static String formatSolarDate(final int year, final int month) {
        // Values up to 9 get a leading "0" (3 becomes "03", 0 becomes "00"). Larger values are
        // passed as Integers, so the resource receives either a String or an Integer.
        return MApplication.getInstance().getString(R.string.date_format_ym, year, (month > 9) ? month : ("0" + month));
    }

    public static String formatLunarDate(final int year, final int month, final int day, final String separator) {
        // calcWeekday has to return a value from 1 up to the length of week_day_names, because 1
        // is subtracted from it to index that array.
        return MApplication.getInstance().getString(R.string.date_format_ymd, year, (month > 9) ? month : ("0" + month), (day > 9) ? day : ("0" + day)) + separator + MApplication.getInstance().getResources().getStringArray(R.array.week_day_names)[LunarCalendar.calcWeekday(year, month, day) - 1];
    }

    public static String formatShortDate(final int month, final int day) {
        return MApplication.getInstance().getString(R.string.date_format_md, (month > 9) ? month : ("0" + month), (day > 9) ? day : ("0" + day));
    }
}
