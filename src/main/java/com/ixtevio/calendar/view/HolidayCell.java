/*
 * Day cell whose number colour is the calendar view's data provider negative colour, or red when
 * there is no provider, replacing the white set by DayCell.
 */
package com.ixtevio.calendar.view;

import android.graphics.Color;
import android.graphics.Rect;

/**
 * Holiday
 */
final class HolidayCell extends DayCell {
	final CalendarView calendarView;
	public HolidayCell(CalendarView calendarView, int year, int month,
			int day, Rect bounds, float numberFontSize, float lunarFontSize) {
		super(year, month, day, bounds, numberFontSize, lunarFontSize);
		this.calendarView = calendarView;
		if (calendarView.dataProvider != null) {
			numberPaint.setColor(calendarView.dataProvider.getNegativeColor());
		} else {
			numberPaint.setColor(Color.RED);
		}
	}

}
