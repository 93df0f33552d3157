/*
 * Holds the display data of one calendar day: its numeric year, month, day and week, plus text for
 * the lunar date, solar term, festivals, zodiac and ganZhi. Every setter stores its value as given
 * with no range check, and every getter returns it unchanged.
 */
package com.ixtevio.calendar.bean;

public final class CalendarDayBean {
	/**
	 * Unset ints read as 0 and unset strings as null, so a reader must treat null text as not
	 * provided.
	 */
	int year, month, day, week;
	String lunarDate, solarTerm, festival, gregorianFestival, zodiac, ganZhi;

	public final void setYear(int year) {
		this.year = year;
	}

	public final int getYear() {
		return year;
	}

	public final void setMonth(int month) {
		this.month = month;
	}

	public final int getMonth() {
		return month;
	}

	public final void setDay(int day) {
		this.day = day;
	}

	public final int getDay() {
		return day;
	}

	public final void setWeek(int week) {
		this.week = week;
	}

	public final int getWeek() {
		return week;
	}

	public final void setLunarDate(String lunarDate) {
		this.lunarDate = lunarDate;
	}

	public final String getLunarDate() {
		return lunarDate;
	}

	public final void setSolarTerm(String solarTerm) {
		this.solarTerm = solarTerm;
	}

	public final String getSolarTerm() {
		return solarTerm;
	}

	public final void setFestival(String festival) {
		this.festival = festival;
	}

	public final String getFestival() {
		return festival;
	}

	public final void setGregorianFestival(String gregorianFestival) {
		this.gregorianFestival = gregorianFestival;
	}

	public final String getGregorianFestival() {
		return gregorianFestival;
	}

	public final void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}

	public final String getZodiac() {
		return zodiac;
	}

	public final void setGanZhi(String ganZhi) {
		this.ganZhi = ganZhi;
	}

	public final String getGanZhi() {
		return ganZhi;
	}
}
