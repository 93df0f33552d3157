/*
 * Mutable holder of a lunar year, month and day. The fields are public, and the getters return
 * them as stored.
 */
package com.ixtevio.calendar.util;

/**
 * 农历日期；month 为农历年内的顺序月 1..13（闰年中闰月为 LunarUtil.getLeapMonth(year) + 1）
 */
public final class LunarDate {
	public int year;
	public int month;
	public int day;

	public LunarDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}
}
