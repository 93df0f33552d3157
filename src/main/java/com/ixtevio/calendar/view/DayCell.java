/*
 * Base class for a day drawn inside a rectangle: it stores the day number, a label taken from
 * HolidayHelper's day info name, and two paints whose colours subclasses adjust. drawContent
 * centres the number and the label horizontally in the bounds, with the label below the number.
 */
package com.ixtevio.calendar.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ixtevio.calendar.util.HolidayHelper;

/**
 * The base class of the day cells drawn by the calendar view.
 */
public class DayCell {

	protected Rect bounds = null;
	protected int number = 1;
	protected Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG
			| Paint.LINEAR_TEXT_FLAG);
	protected Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG
			| Paint.LINEAR_TEXT_FLAG);
	public String lunarText;
	int numberOffsetX;
	int numberOffsetY;
	int lunarOffsetX;
	int lunarOffsetY;

	protected DayCell(int year, int month, int day, Rect bounds,
			float numberFontSize, float lunarFontSize) {
		lunarText =HolidayHelper.getDayInfo(year, month, day).name;
		this.number = day;
		this.bounds = bounds;

		numberPaint.setTextSize(numberFontSize);
		numberPaint.setColor(Color.WHITE);

		lunarPaint.setTextSize(lunarFontSize);
		lunarPaint.setColor(Color.BLACK);

	}

	public final void setNumberColor(int color) {
		numberPaint.setColor(color);
	}

	protected final void drawContent(Canvas canvas) {
		// Offsets are half of each text's width and half its ascent-to-descent height, so shifting
		// by them centres each string on the bounds' centre.
		numberOffsetX = (int) numberPaint.measureText(String.valueOf(number)) / 2;
		numberOffsetY = (int) (-numberPaint.ascent() + numberPaint.descent()) / 2;
		lunarOffsetX = (int) lunarPaint.measureText(lunarText) / 2;
		lunarOffsetY = (int) (-lunarPaint.ascent() + lunarPaint.descent()) / 2;
		// The number baseline rises by half the label height, and the label sits another half
		// number height lower plus 5 pixels; e.g. centerY 50, number half-height 12, label
		// half-height 8 give baselines 54 and 71.
		canvas.drawText(String.valueOf(number), bounds.centerX()
				- numberOffsetX, bounds.centerY() + numberOffsetY-lunarOffsetY, numberPaint);
		canvas.drawText(lunarText, bounds.centerX() - lunarOffsetX,
				bounds.centerY() + numberOffsetY + numberOffsetY-lunarOffsetY+5, lunarPaint);
	}

	/**
	 * Hit test against the cell rectangle; Rect.contains excludes the right and bottom edges.
	 */
	public final boolean contains(int x, int y) {
		return bounds.contains(x, y);
	}
	
	@Override
	public String toString() {
		return String.valueOf(number) + "(" + bounds.toString() + ")";
	}

}
