package com.ixtevio.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the title, then the eleven ints in writeToParcel order. selected is not in the stream, so
 * the new item keeps false.
 */
final class EventsListItemCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		EventsListItem item = new EventsListItem();
		item.setTitle(parcel.readString());
		item.setYear(parcel.readInt());
		item.setMonth(parcel.readInt());
		item.setDay(parcel.readInt());
		item.setHour(parcel.readInt());
		item.setMinute(parcel.readInt());
		item.setStatus(parcel.readInt());
		item.setCategory(parcel.readInt());
		item.setReminderType(parcel.readInt());
		item.setRepeatType(parcel.readInt());
		item.setWeek(parcel.readInt());
		item.setId(parcel.readInt());
		return item;
	}

	@Override
	public final Object[] newArray(int size) {
		return new EventsListItem[size];
	}
}
