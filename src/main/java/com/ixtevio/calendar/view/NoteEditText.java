/*
 * Text field that draws ruled lines under its text, using a theme colour and line spacing set up
 * in every constructor. On each draw it rules enough lines to fill the view height, or more when
 * the text has more lines. The field then draws its text on top.
 */
package com.ixtevio.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixtevio.calendar.R;

public class NoteEditText extends EditText {

	private Paint linePaint;
	private Rect bounds;
	private int viewHeight;
	private int lineHeight;
	private int visibleLines;
	private int textLineCount;
	private int paddingTop;

	public NoteEditText(Context context) {
		super(context);
		initPaint();
	}

	public NoteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public NoteEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(getContext().getResources().getColor(
				R.color.color_theme_calendar_chinese));
		linePaint.setAntiAlias(true);
		bounds = new Rect();
		// Adds 2 pixels and multiplies line spacing by 1.8, which also raises getLineHeight and so
		// widens the gap between ruled lines.
		setLineSpacing(2.0f, 1.8f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		viewHeight = getHeight();
		lineHeight = getLineHeight();
		// One extra line covers a partial line at the bottom; e.g. height 500 and line height 60
		// give 500/60+1 = 9 lines.
		visibleLines = viewHeight / lineHeight + 1;
		textLineCount = getLineCount();
		visibleLines = visibleLines > textLineCount ? visibleLines
				: textLineCount;
		paddingTop = getCompoundPaddingTop();
		canvas.save();
		for (int i = 1; i <= visibleLines; i++) {
			// Each rule sits one sixth of a line height above the bottom of line i, inset 5 pixels
			// from the left and from getRight.
			canvas.drawLine(5, (i - 0.16666667f) * lineHeight, getRight() - 5,
					(i - 0.16666667f) * lineHeight, linePaint);
		}
		canvas.restore();
		// Called after the rules so the text is drawn over them.
		super.onDraw(canvas);
	}

}
