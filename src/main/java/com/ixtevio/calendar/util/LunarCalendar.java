/*
 * Holds one Gregorian date set by setSolarDate, from which computeSolar and computeLunar fill the
 * public fields. computeFestivals caches the lunar month and day of every day in that month.
 * fillLabels relies on computeFestivals having already run for the same month, because it reads
 * those cached values and the term days without computing them.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.activity.MApplication;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * 一个公历日期的农历、干支、节气，以及一个公历月的 42 格月历文字（cn.6tail:lunar）。
 */
public final class LunarCalendar {
	/** 月历上按节日着色的名称（两表同序比较，holidayAltNames 不短于 holidayNames） */
	public static String[] holidayNames = HolidayNames.lunarFestivalNames;
	public static String[] holidayAltNames = HolidayNames.solarFestivalNames;

	private int year;
	private int month;
	private int day;
	/** 1..7，1 为星期日 */
	public int dayOfWeek;
	/** 一年中的第几天，从 1 起 */
	public int dayOfYear;
	/** 本公历月的节（小寒、立春……）所在日 */
	public int termMonth;
	/** 本公历月的中气（大寒、雨水……）所在日 */
	public int termDay;
	public int lunarYear;
	/** 1..12，闰月为负（-4 为闰四月） */
	public int lunarMonth;
	public int lunarDay;
	/** 1..60，1 为甲子 */
	public int cyclicalYear;
	/** 42 格的公历日号，空格为 "" */
	public String[] lunarLabels = new String[42];
	/** computeFestivals 算出的本月每天（及下月 1 日）的农历月、日，下标为公历日 */
	private int[] lunarMonths = new int[33];
	private int[] lunarDays = new int[33];

	public void setSolarDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public void setDate(int year, int month, int day) {
		setSolarDate(year, month, day);
	}

	public void computeSolar() {
		dayOfWeek = calcWeekday(year, month, day);
		dayOfYear = DayOfYearCalc.dayOfYear(year, month, day);
		computeTerms();
	}

	/** 节都在 15 日前，中气都在 15 日后 */
	private void computeTerms() {
		// Seen from the 15th, the previous jie and the next qi both fall in this month.
		Lunar mid = Solar.fromYmd(year, month, 15).getLunar();
		termMonth = mid.getPrevJie().getSolar().getDay();
		termDay = mid.getNextQi().getSolar().getDay();
	}

	/**
	 * cyclicalYear examples: lunar year 4 gives 1, 63 gives 60, and 3 also gives 60. The added 60
	 * keeps the remainder non-negative for years before 4.
	 */
	public void computeLunar() {
		Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
		lunarYear = lunar.getYear();
		lunarMonth = lunar.getMonth();
		lunarDay = lunar.getDay();
		// 公元 4 年为甲子年
		cyclicalYear = ((lunarYear - 4) % 60 + 60) % 60 + 1;
	}

	public void calculate() {
		computeSolar();
		computeLunar();
	}

	public void computeFestivals() {
		computeTerms();
		Solar solar = Solar.fromYmd(year, month, 1);
		// Runs one day past the month's end, filling indices 1..days+1 so that label can read the
		// day after the last one. Index 0 stays unused, and 33 slots cover 31 days plus one.
		for (int d = 1; d <= getDaysInMonth(year, month) + 1; d++, solar = solar.next(1)) {
			Lunar lunar = solar.getLunar();
			lunarMonths[d] = lunar.getMonth();
			lunarDays[d] = lunar.getDay();
		}
	}

	public void calculateFestivals() {
		computeFestivals();
	}

	/**
	 * 在 computeFestivals 之后，把 42 格的日号写进 lunarLabels，文字写进 out：节日、节气、初一写月名、其余写农历日名。
	 * firstDayOfWeek 0 为周日起，1 为周一起；labelMode 2 不显示节日。
	 */
	public void fillLabels(int firstDayOfWeek, int labelMode, String[] out) {
		int days = getDaysInMonth(year, month);
		// Leading blank cells: if the 1st is a Tuesday (calcWeekday 3), a Sunday-first grid gets
		// (3-1-0+7)%7 = 2 blanks and a Monday-first grid gets 1.
		int blanks = (calcWeekday(year, month, 1) - 1 - firstDayOfWeek + 7) % 7;
		for (int i = 0; i < 42; i++) {
			int d = i - blanks + 1;
			boolean blank = d < 1 || d > days;
			lunarLabels[i] = blank ? "" : String.valueOf(d);
			out[i] = blank ? "" : label(d, labelMode);
		}
	}

	private String label(int d, int labelMode) {
		int lm = lunarMonths[d];
		int ld = lunarDays[d];
		if (labelMode != 2) {
			// 腊月最后一天（次日为初一）
			return lm == 12 && lunarDays[d + 1] == 1 ? "除夕" : HolidayNames.getDayLabel(month, d, lm, ld, termMonth, termDay);
		}
		// Mode 2 checks the jie first, then the qi, then uses the month name on lunar day 1 and
		// the day name on other days. The term arrays are indexed by Gregorian month.
		if (d == termMonth) {
			return HolidayNames.minorSolarTerms[month - 1];
		}
		if (d == termDay) {
			return HolidayNames.majorSolarTerms[month - 1];
		}
		// A leap month arrives negative, so lm -4 on day 1 gives 闰 plus monthNames[3].
		return ld == 1 ? (lm < 0 ? "闰" : "") + MApplication.monthNames[Math.abs(lm) - 1] : MApplication.dayNames[ld - 1];
	}

	/** 1..7，1 为星期日 */
	public static int calcWeekday(int year, int month, int day) {
		return Solar.fromYmd(year, month, day).getWeek() + 1;
	}

	/** 公历月的天数 */
	public static int getDaysInMonth(int year, int month) {
		return DateFormatUtil.daysInMonth(year, month);
	}
}
