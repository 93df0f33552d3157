/*
 * Carries a date with its week, hour, minute, second and a text label, and can travel through a
 * Parcel. writeToParcel writes the fields, and DateBeanCreator, reached through CREATOR, reads
 * them back into a new bean through the setters.
 */
package com.ixtevio.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DateBean implements Parcelable {
	int year, month, day, week, hour, minute, second;
	String text;

	/**
	 * Used by DateBeanCreator, which then fills every field from the parcel.
	 */
	public DateBean() {
	}

	/**
	 * Minute and second stay 0 and text stays null.
	 */
	public DateBean(int year, int month, int day, int week,
			int hour) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.week = week;
		this.hour = hour;
	}

	public final int getYear() {
		return year;
	}

	public final void setYear(int year) {
		this.year = year;
	}

	public final int getMonth() {
		return month;
	}

	public final void setMonth(int month) {
		this.month = month;
	}

	public final int getDay() {
		return day;
	}

	public final void setDay(int day) {
		this.day = day;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final String getText() {
		return text;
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

	public final void setMinute(int minute) {
		this.minute = minute;
	}

	public final int getMinute() {
		return minute;
	}

	public final void setSecond(int second) {
		this.second = second;
	}

	public final int getSecond() {
		return second;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	/**
	 * The write order is year, month, day, text, week, hour, minute, second, with text between day and
	 * week. DateBeanCreator reads in this exact order, so any change must be made in both places.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(year);
		parcel.writeInt(month);
		parcel.writeInt(day);
		parcel.writeString(text);
		parcel.writeInt(week);
		parcel.writeInt(hour);
		parcel.writeInt(minute);
		parcel.writeInt(second);
	}

	/**
	 * Android looks up this static field by its name when it rebuilds a DateBean from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new DateBeanCreator();
}
