/*
 * Holds what is shown for one day in detail: formatted texts for the solar and lunar date,
 * ganZhiYear, zodiac, weekday, solar term, festivals, suit and avoid, and the numeric year, month,
 * day, week, hour and dayOfYear. The setters store values as given and the getters return them,
 * with no checks and no derived values.
 */
package com.ixtevio.calendar.bean;

public final class DayDetailBean {
	/**
	 * All text fields stay null until set.
	 */
	String solarDate, lunarDate, ganZhiYear, zodiac, weekday, solarTerm, festival, lunarFestival, suit, avoid;
	/**
	 * The numbers start at 0 and are never derived from the texts above. Whoever fills the bean
	 * must keep them in agreement, for example weekday with week, or solarDate with year, month
	 * and day.
	 */
	int year, month, day, week, hour, dayOfYear;

	public final void setSolarDate(String solarDate) {
		this.solarDate = solarDate;
	}

	public final String getSolarDate() {
		return solarDate;
	}

	public final void setLunarDate(String lunarDate) {
		this.lunarDate = lunarDate;
	}

	public final String getLunarDate() {
		return lunarDate;
	}

	public final void setGanZhiYear(String ganZhiYear) {
		this.ganZhiYear = ganZhiYear;
	}

	public final String getGanZhiYear() {
		return ganZhiYear;
	}

	public final void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}

	public final String getZodiac() {
		return zodiac;
	}

	public final void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public final String getWeekday() {
		return weekday;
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

	public final void setLunarFestival(String lunarFestival) {
		this.lunarFestival = lunarFestival;
	}

	public final String getLunarFestival() {
		return lunarFestival;
	}

	public final void setSuit(String suit) {
		this.suit = suit;
	}

	public final String getSuit() {
		return suit;
	}

	public final void setAvoid(String avoid) {
		this.avoid = avoid;
	}

	public final String getAvoid() {
		return avoid;
	}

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

	public final void setHour(int hour) {
		this.hour = hour;
	}

	public final int getHour() {
		return hour;
	}

	public final void setDayOfYear(int dayOfYear) {
		this.dayOfYear = dayOfYear;
	}

	public final int getDayOfYear() {
		return dayOfYear;
	}
}
