package com.ixtevio.calendar.view;

import android.graphics.Color;
import android.graphics.Rect;

/**
 * No highlight dates.
 */
public final class NormalDayCell extends DayCell {
	final CalendarView calendarView;
	/**
	 * Number color comes from the data provider when set, otherwise light gray, replacing
	 * DayCell's white.
	 */
	public NormalDayCell(CalendarView calendarView, int year, int month,
			int day, Rect bounds, float numberFontSize, float lunarFontSize) {
		super(year, month, day, bounds, numberFontSize, lunarFontSize);
		this.calendarView = calendarView;
		if (calendarView.dataProvider != null) {
			numberPaint.setColor(calendarView.dataProvider.getDividerColor());
		} else {
			numberPaint.setColor(Color.LTGRAY);
		}
	}

}
