/*
 * Converts between Gregorian dates and lunar dates whose months are numbered 1..13 within the
 * year, mapping those numbers to and from the library's signed months.
 */
package com.ixtevio.calendar.util;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 农历换算（cn.6tail:lunar）。月份为农历年内的顺序月 1..13，闰月为 getLeapMonth(year) + 1；
 * 月份或日子无效时抛出运行时异常。
 */
public final class LunarUtil {
	public static LunarDate solarToLunar(int year, int month, int day) {
		Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
		int leap = getLeapMonth(lunar.getYear());
		// With leap month 4, library month 3 stays 3, -4 becomes 5 and 5 becomes 6.
		int m = lunar.getMonth();
		// 库以负数表示闰月；闰月及其后的月份顺序号加一
		return new LunarDate(lunar.getYear(), m < 0 || (leap > 0 && m > leap) ? Math.abs(m) + 1 : m, lunar.getDay());
	}

	public static LunarDate convertSolarToLunar(int year, int month, int day) {
		return solarToLunar(year, month, day);
	}

	/** 0 为无闰月，否则为被重复的月份 1..12 */
	public static int getLeapMonth(int lunarYear) {
		return LunarYear.fromYear(lunarYear).getLeapMonth();
	}

	/** 顺序月换成库的月份（闰月为负） */
	private static int toLibMonth(int lunarYear, int month) {
		int leap = getLeapMonth(lunarYear);
		// This is the reverse mapping; again with leap month 4, 3 stays 3, 5 becomes -4 and 6
		// becomes 5.
		return leap == 0 || month <= leap ? month : month == leap + 1 ? -leap : month - 1;
	}

	public static int getMonthDays(int lunarYear, int month) {
		return LunarMonth.fromYm(lunarYear, toLibMonth(lunarYear, month)).getDayCount();
	}

	public static Date lunarToDate(int lunarYear, int month, int day) {
		Solar solar = Lunar.fromYmd(lunarYear, toLibMonth(lunarYear, month), day).getSolar();
		// GregorianCalendar months are zero-based, hence the - 1, and the Date is midnight in the
		// default time zone.
		return new GregorianCalendar(solar.getYear(), solar.getMonth() - 1, solar.getDay()).getTime();
	}

	/** 星期日..星期六 */
	public static String getWeekdayName(int year, int month, int day) {
		// calcWeekday 1 is Sunday, which is index 0 of the seven-character string.
		return "星期" + "日一二三四五六".charAt(LunarCalendar.calcWeekday(year, month, day) - 1);
	}

	/** 补足两位，如 3 为 "03" */
	public static String padTwoDigits(int n) {
		return n > 9 ? String.valueOf(n) : "0" + n;
	}

	public static String padToTwoChars(int n) {
		return padTwoDigits(n);
	}
}
