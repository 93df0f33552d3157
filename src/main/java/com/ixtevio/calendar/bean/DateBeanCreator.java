/*
 * Rebuilds a DateBean from a Parcel by reading year, month, day, text, week, hour, minute and
 * second in the order writeToParcel wrote them.
 */
package com.ixtevio.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DateBeanCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		DateBean bean = new DateBean();
		bean.setYear(parcel.readInt());
		bean.setMonth(parcel.readInt());
		bean.setDay(parcel.readInt());
		bean.setText(parcel.readString());
		bean.setWeek(parcel.readInt());
		bean.setHour(parcel.readInt());
		bean.setMinute(parcel.readInt());
		bean.setSecond(parcel.readInt());
		return bean;
	}

	@Override
	public final Object[] newArray(int size) {
		// Gives a typed DateBean array of the requested length.
		return new DateBean[size];
	}
}
