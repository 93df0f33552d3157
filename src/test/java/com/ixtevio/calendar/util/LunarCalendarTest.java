/*
 * Checks lunar conversion, and the labels built on it, against fixed dates. It covers
 * LunarCalendar's fields after a solar date is set, LunarUtil's conversions and month lengths,
 * DateStrings' formatted date, HolidayHelper's day labels and MonthLabelBuilder's month grids.
 * LunarCalendar gives a leap month as a negative lunarMonth, while LunarUtil counts the leap month
 * as its own month of the year.
 */
package com.ixtevio.calendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

// Robolectric: HolidayHelper, MonthLabelBuilder and DateStrings read the application's resources and preferences
@RunWith(RobolectricTestRunner.class)
public class LunarCalendarTest {

	/**
	 * The solar date must be set first; computeSolar and computeLunar then run in that order.
	 */
	private static LunarCalendar at(int y, int m, int d) {
		LunarCalendar c = new LunarCalendar();
		c.setSolarDate(y, m, d);
		c.computeSolar();
		c.computeLunar();
		return c;
	}

	private static String label(int y, int m, int d) {
		return HolidayHelper.getDayInfo(y, m, d).name;
	}

	@Test
	public void solarDatesTurnIntoLunarDatesWithLeapMonths() {
		LunarCalendar c = at(2024, 2, 10);
		// 2024-2-10 is the first day of the first lunar month of 2024.
		assertEquals("2024 1 1 41 7 41", c.lunarYear + " " + c.lunarMonth + " " + c.lunarDay + " " + c.cyclicalYear + " " + c.dayOfWeek + " " + c.dayOfYear);
		c = at(2023, 3, 22);
		// 2023-3-22 opens the leap second month, given as -2; 2025-7-25 lies in a leap sixth
		// month.
		assertEquals(-2, c.lunarMonth);
		assertEquals(1, c.lunarDay);
		assertEquals(-6, at(2025, 7, 25).lunarMonth);
		LunarDate d = LunarUtil.solarToLunar(2023, 3, 22);
		// LunarUtil numbers the same day as month 3: with the leap month after the second, 2023
		// has 13 months, the leap one of 29 days and the 13th of 30.
		assertEquals("2023 3 1", d.year + " " + d.month + " " + d.day);
		assertEquals(2, LunarUtil.getLeapMonth(2023));
		assertEquals(29, LunarUtil.getMonthDays(2023, 3));
		assertEquals(30, LunarUtil.getMonthDays(2023, 13));
		Date solar = LunarUtil.lunarToDate(2024, 1, 1);
		// Date.getYear counts from 1900 and getMonth from 0.
		assertEquals("2024 2 10", (solar.getYear() + 1900) + " " + (solar.getMonth() + 1) + " " + solar.getDate());
		assertEquals("星期六", LunarUtil.getWeekdayName(2024, 2, 10));
		assertEquals("2024年02月10日 星期六", DateStrings.formatLunarDate(2024, 2, 10, " "));
	}

	@Test
	public void solarTermsOfTheMonth() {
		LunarCalendar c = at(2024, 2, 4);
		assertEquals("4 19", c.termMonth + " " + c.termDay);
		c = at(2024, 12, 21);
		assertEquals("6 21", c.termMonth + " " + c.termDay);
		assertEquals("立春", label(2024, 2, 4));
		assertEquals("冬至", label(2024, 12, 21));
	}

	@Test
	public void holidayHelperLabelsFestivalsMonthsAndDays() {
		// A festival takes the label even on a month's first day, as 春节 on 2024-2-10 shows; other
		// days get a lunar day such as 初二 or a month name such as 八月.
		assertEquals("除夕", label(2025, 1, 28));
		assertEquals("春节", label(2024, 2, 10));
		assertEquals("初二", label(2024, 2, 11));
		assertEquals("八月", label(2024, 9, 3));
		assertEquals("中秋节", label(2024, 9, 17));
		// 2020 年闰四月：闰四月初五不是端午，五月初五才是
		assertEquals("闰四月", label(2020, 5, 23));
		assertEquals("初五", label(2020, 5, 27));
		assertEquals("端午节", label(2020, 6, 25));
	}

	@Test
	public void monthLabelsSundayAndMondayFirst() {
		MonthLabelBuilder b = new MonthLabelBuilder();
		// 2025-01-01 is a Wednesday, so with the week starting on Sunday three empty cells come
		// first and 1 January sits at index 3. 28 January then sits at 3 + 27 = 30 (除夕) and 31
		// January at 33, leaving index 34 empty. Unused cells of lunarDayLabels hold the empty
		// string literal itself.
		String[] l = b.buildMonthLabels(2025, 1, 0, 0);
		// 2025-01-01 是星期三
		assertEquals("|||元旦|初三|初四|初五|小寒|初七|腊八节", String.join("|", java.util.Arrays.copyOf(l, 10)));
		assertEquals("除夕 春节 1 31", l[30] + " " + l[31] + " " + b.lunarDayLabels[3] + " " + b.lunarDayLabels[33]);
		assertSame("", b.lunarDayLabels[35]);
		assertEquals("", l[34]);
		// With a third argument of 1 the week starts on Monday: two empty cells, 1 January at
		// index 2 and 28 January at 29.
		l = b.buildMonthLabels(2025, 1, 1, 0);
		assertEquals("元旦 除夕 1", l[2] + " " + l[29] + " " + b.lunarDayLabels[2]);
		// A fourth argument of 2 changes the labels shown: index 2 now reads 初二 and index 30 reads
		// 正月.
		l = b.buildMonthLabels(2025, 1, 1, 2);
		assertEquals("初二 小寒 廿九 正月", l[2] + " " + l[6] + " " + l[29] + " " + l[30]);
	}
}
