package com.ixtevio.calendar.util;

import com.ixtevio.calendar.activity.MApplication;

public final class DateStrings {
    public static String formatSolarDate(final int year, final int month) {
        return MApplication.getInstance().getString(2131427459, new Object[]{year, (month > 9) ? month : ("0" + month)});
    }

    public static String formatLunarDate(final int year, final int month, final int day, final String separator) {
        return String.valueOf(MApplication.getInstance().getString(2131427457, new Object[]{year, (month > 9) ? month : ("0" + month), (day > 9) ? day : ("0" + day)})) + separator + MApplication.getInstance().getResources().getStringArray(2131165188)[LunarCalendar.calcWeekday(year, month, day) - 1];
    }

    public static String formatShortDate(final int month, final int day) {
        return MApplication.getInstance().getString(2131427460, new Object[]{(month > 9) ? month : ("0" + month), (day > 9) ? day : ("0" + day)});
    }
}
