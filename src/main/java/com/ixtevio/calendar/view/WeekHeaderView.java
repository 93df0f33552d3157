/*
 * View that draws a row of seven weekday labels, given by setWeekDays, in the colour from
 * setTextColor, centred vertically. Each column is two fifteenths of the screen width, and the row
 * starts half a column in, so it spans from 1/15 to the full screen width. setWeekDays must supply
 * at least seven entries before the first draw.
 */
package com.ixtevio.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MApplication;

public class WeekHeaderView extends View {
	Context context;
	int textColor;
	String[] weekDays;
	int columnWidth;
	Paint textPaint;

	public WeekHeaderView(Context context) {
		super(context);
		this.context = context;
	}

	public WeekHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		textPaint = new Paint();
		textPaint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.text_size_weekday));
		textPaint.setAntiAlias(true);
	}

	private static int textHeight(Paint paint) {
		final Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) (Math.ceil(fm.descent - fm.ascent) + 2);
	}

	public final void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public final void setWeekDays(String[] weekDays) {
		this.weekDays = weekDays;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		textPaint.setColor(textColor);
		// E.g. a screen width of 1080 gives columns of 144, and label i is centred at 144*(i+1),
		// the first at 144.
		columnWidth = MApplication.screenWidth * 2 / 15;
		// Centres one text line vertically, lifts it 7 pixels, then draws it 2 pixels lower.
		int top = (getBottom() - getTop() - textHeight(textPaint)) / 2
				+ textHeight(textPaint) - 7;
		for (int i = 0; i < 7; i++) {
			String dayStr = weekDays[i];
			canvas.drawText(dayStr,
					columnWidth / 2 + columnWidth * i
							+ (columnWidth - (int) textPaint.measureText(dayStr))
							/ 2, top + 2, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
