/*
 * Custom view that draws one calendar day from a DateCellData. It can draw circles for today and
 * for the selected day, a centred title and subtitle, a bottom divider, an optional mark bar and a
 * work or rest flag bitmap. setCell must run before the day shows. It copies the cell's handler
 * and caches text heights and the flag bitmap that onDraw later uses. A touch on a cell with a
 * non-empty title sends message 102 with the cell position to that handler. The paint is created
 * in the attribute-set constructor, the one Android calls when inflating from layout XML.
 */
package com.ixtevio.calendar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.bean.DateCellData;
import com.ixtevio.calendar.util.AppPreferences;

public class DateView extends View {
	/**
	 * Fallback selection colour, used when the preferences hold no "color_theme_key" value.
	 */
	int primaryColor = Color.rgb(1, 89, 151);
	Context context;
	Paint paint;
	/**
	 * The radius of the background circle.
	 */
	float radius;
	/**
	 * Title and subtitle line heights in pixels, computed in setCell and used by onDraw to centre
	 * the two text lines vertically.
	 */
	int titleHeight;
	int subtitleHeight;
	/** The gap between the background circle and the view edge. */
	static int circlePadding;
	Handler handler;

	DateCellData cell;

	public final DateCellData getCell() {
		return cell;
	}

	/**
	 * Measures both text sizes with the shared paint, which leaves it at the subtitle size; onDraw
	 * sets sizes again itself. For a day that is neither a work nor a rest day, any previously
	 * decoded flag bitmap is recycled, and onDraw then does not draw it.
	 */
	public final void setCell(DateCellData cell) {
		this.cell = cell;
		this.handler = cell.handler;
		this.paint.setTextSize(dimenPixels(R.dimen.text_size_title));
		this.titleHeight = textHeight(paint);
		this.paint.setTextSize(dimenPixels(R.dimen.text_size_subtitle));
		this.subtitleHeight = textHeight(paint);
		if (cell.workDay) {
			flagBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_day_flag_work);
		} else if (cell.restDay) {
			flagBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_day_flag_rest);
		} else {
			if (flagBitmap != null && !flagBitmap.isRecycled()) {
				flagBitmap.recycle();
			}
		}
	}

	/**
	 * Returns the cell's title colour, or 0 when no cell has been set.
	 */
	public final int getCellIndex() {
		if (cell != null) {
			return cell.titleColor;
		}
		return 0;
	}
	/**
	 * Returns the cell's subtitle colour, or 0 when no cell has been set.
	 */
	public final int getCellRow() {
		if (cell != null) {
			return cell.subtitleColor;
		}
		return 0;
	}

	public DateView(Context context) {
		super(context);
	}

	public DateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		circlePadding = dimenPixels(R.dimen.circle_padding);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(MApplication.digitFont);// 数字
		paint.setStrokeWidth(1.5f);
	}

	private int dimenPixels(int dimenId) {
		return getResources().getDimensionPixelSize(dimenId);
	}

	/**
	 * Line height is descent minus ascent rounded up, plus 2 pixels; e.g. ascent -28.3 and descent
	 * 7.4 give ceil(35.7)+2 = 38.
	 */
	private static int textHeight(Paint paint) {
		final Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) (Math.ceil(fm.descent - fm.ascent) + 2);
	}

	private Bitmap flagBitmap;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (cell != null) {
			// The circle fits the shorter side less the padding; e.g. a 120x100 view with padding
			// 6 gives radius 100/2-6 = 44.
			if (getWidth() >= getHeight()) {
				radius = getHeight() / 2.0f - circlePadding;
			} else {
				radius = getWidth() / 2.0f - circlePadding;
			}
			// Centres the title-plus-subtitle block and lifts the baseline 5 pixels; e.g. height
			// 100, title 38, subtitle 30 gives (100-68)/2+38-5 = 49.
			int top;
			// baseline of the title
			top = (getBottom() - getTop() - titleHeight - subtitleHeight) / 2
					+ titleHeight - 5;
			// draw background
			if (cell.today) {
				paint.setColor(Color.BLACK);
				canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius,
						paint);
			}
			// Drawn after the today circle, so a selected today shows the theme-colour circle over
			// the black one.
			if (cell.selected) {
				paint.setColor(AppPreferences.getInstance().getInt(
						"color_theme_key", primaryColor));
				canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius,
						paint);
			}

			// draw title
			paint.setColor(Color.WHITE);
			// Text stays white on either circle; only a plain day uses the cell's own title and
			// subtitle colours.
			if (!cell.today && !cell.selected) {
				paint.setColor(cell.titleColor);
			}

			paint.setTextSize(dimenPixels(R.dimen.text_size_title));
			// The paint is centre-aligned, so x is the middle of the text, not its left edge.
			canvas.drawText(cell.title, getWidth() / 2, top, paint);
			// draw subtitle
			if (!cell.today && !cell.selected) {
				paint.setColor(cell.subtitleColor);
			}
			paint.setTextSize(dimenPixels(R.dimen.text_size_subtitle));
			canvas.drawText(cell.subtitle, getWidth() / 2, top + subtitleHeight, paint);
			// draw split line
			paint.setColor(cell.lineColor);
			// Drawn at y equal to the height, along the bottom edge of the view.
			canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
			if (cell.marked) {
				int height = dimenPixels(R.dimen.height_day_flag);
				paint.setColor(cell.markColor);
				// The mark bar spans the middle half of the width and ends one pixel above the
				// bottom.
				canvas.drawRect(getWidth() / 4f, getHeight() - height,
						getWidth() * 3 / 4f, getHeight() - 1, paint);
			}
			// draw flag
			if (cell.workDay || cell.restDay) {
				// The flag bitmap is drawn unscaled at the top-left corner.
				canvas.drawBitmap(flagBitmap, 0, 0, null);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A cell with an empty title ignores taps; otherwise message 102 carries the cell position
		// in arg1.
		if (cell != null && !"".equals(cell.title) && handler != null) {
			// 102: a day cell was clicked
			Message msg = handler.obtainMessage(102, cell.position, 0);
			handler.sendMessage(msg);
		}
		return super.onTouchEvent(event);
	}
}
