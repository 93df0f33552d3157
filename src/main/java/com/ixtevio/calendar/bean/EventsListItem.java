package com.ixtevio.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event row shown by EventsAdapter. The title and all int fields go into the parcel; selected does
 * not.
 */
public class EventsListItem implements Parcelable {
	String title;
	/**
	 * EventsAdapter uses status 1 for the neutral style and any other value for the trivial one.
	 * When the selection is hidden, category 0 selects the note background.
	 */
	int year, month, day, hour, minute, status, category, reminderType, repeatType, week, id;
	// not written to the parcel
	boolean selected;

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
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

	public final void setStatus(int status) {
		this.status = status;
	}

	public final int getStatus() {
		return status;
	}

	public final void setCategory(int category) {
		this.category = category;
	}

	public final int getCategory() {
		return category;
	}

	public final void setReminderType(int reminderType) {
		this.reminderType = reminderType;
	}

	public final void setRepeatType(int repeatType) {
		this.repeatType = repeatType;
	}

	public final void setWeek(int week) {
		this.week = week;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}

	/**
	 * Because selected is not parceled, a copy rebuilt from a Parcel is always false. With
	 * showSelection on, EventsAdapter then draws it as disabled.
	 */
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final boolean isSelected() {
		return selected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The title goes first, then eleven ints ending with id. EventsListItemCreator must read
	 * them in the same order.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(title);
		parcel.writeInt(year);
		parcel.writeInt(month);
		parcel.writeInt(day);
		parcel.writeInt(hour);
		parcel.writeInt(minute);
		parcel.writeInt(status);
		parcel.writeInt(category);
		parcel.writeInt(reminderType);
		parcel.writeInt(repeatType);
		parcel.writeInt(week);
		parcel.writeInt(id);
	}

	public static final Parcelable.Creator CREATOR = new EventsListItemCreator();
}
