/*
 * View that draws a two-line label, a number above a fixed character, each centred horizontally,
 * with split lines along its bottom and right edges. setDayAndColors replaces the number text and
 * both paint colours; until then the number reads "33". Both paints are created only by the
 * attribute-set constructor.
 */
package com.ixtevio.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevio.calendar.R;

public class LeftWeekFlag extends View {
	Context context;
	float density;// screen density
	String dayNumber = "33";
	String weekLabel = "周";
	Paint textPaint;
	Paint linePaint;

	public LeftWeekFlag(Context context) {
		super(context);
		this.context = context;
	}

	public LeftWeekFlag(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		new DisplayMetrics();
		density = context.getResources().getDisplayMetrics().density;
		textPaint = new Paint();
		textPaint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.text_size_weekflag));
		textPaint.setAntiAlias(true);
		linePaint = new Paint();
		linePaint.setStrokeWidth(1.5f);
		linePaint.setAntiAlias(true);
	}

	private static int textHeight(Paint paint) {
		final Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) (Math.ceil(fm.descent - fm.ascent) + 2);
	}

	private int centerTextX(String text, Paint textPaint) {
		// Left x that centres the text under the default left alignment: (view width - text
		// width)/2; e.g. width 80 and text width 30 give 25.
		return (getRight() - getLeft() - (int) textPaint.measureText(text)) / 2;
	}

	public final void setDayAndColors(int day, int dayColor, int lineColor) {
		dayNumber = String.valueOf(day);
		textPaint.setColor(dayColor);
		linePaint.setColor(lineColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Centres a block of two equal text lines and lifts it 5 pixels; e.g. height 100 and line
		// height 30 give (100-60)/2+30-5 = 45, so the number's baseline is 48 and the label's 75.
		int top = (getBottom() - getTop() - textHeight(textPaint) - textHeight(textPaint)) / 2
				+ textHeight(textPaint) - 5;
		canvas.drawText(dayNumber, centerTextX(dayNumber, textPaint), top + 3,
				textPaint);
		canvas.drawText(weekLabel, centerTextX(weekLabel, textPaint), top
				+ textHeight(textPaint), textPaint);
		// draw split line
		canvas.drawLine(0, getHeight(), getWidth(), getHeight(), linePaint);
		// Right-edge divider at x equal to the width, paired with the bottom line above.
		canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
