/*
 * Draws a theme-coloured filled circle, optionally with a centred selected-flag icon, and reports
 * taps through ViewClickListener. The Paint is built on the first onDraw, using the colour taken
 * from ThemeState.getIndex(). onTouchEvent reuses that paint, shrinks the view on press and
 * restores it on release, and calls the listener only on ACTION_UP.
 */
package com.ixtevio.calendar.view;

import com.ixtevio.calendar.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.ixtevio.calendar.activity.ThemeState;

//圆形ImageView
public class CircleImageViews extends ImageView {
	private Paint paint;
	private int width;
	private int height;
	private boolean showIcon;//显示Icon
	private Bitmap iconBitmap;
	private ViewClickListener clickListener;
	private int color;

	public CircleImageViews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageViews(Context context, ThemeState theme) {
		super(context);
		color = theme.getIndex();
	}

	public final void setClickListener(ViewClickListener listener) {
		clickListener = listener;
	}

	public final void setShowIcon(boolean show) {
		showIcon = show;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.width = getWidth();
		this.height = getHeight();
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(color);
		}
		// The radius is a third of the width, using integer division, so a 90 px wide view draws a
		// 30 px circle around its centre.
		canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, this.width / 3,
				this.paint);
		if (showIcon) {
			// While shown, the icon is decoded again on every draw. It is recycled once a draw
			// finds it hidden.
			iconBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_theme_selected_flag);
			Matrix matrix = new Matrix();
			matrix.postTranslate(getWidth() / 2 - iconBitmap.getWidth() / 2,
					getHeight() / 2 - iconBitmap.getHeight() / 2);
			canvas.drawBitmap(iconBitmap, matrix, paint);
		} else if (iconBitmap != null) {
			iconBitmap.recycle();
			iconBitmap = null;
		}

	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reports the width and height stored by the latest onDraw instead of the sizes offered in
		// the specs.
		setMeasuredDimension(this.width, this.height);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Type 1 is Animation.RELATIVE_TO_SELF, so both animations scale about the view's centre
		// between 100% and 94% over 100 ms. Fill-after holds the pressed size until release.
		ScaleAnimation pressAnimation = new ScaleAnimation(1.0F, 0.94F,
				1.0F, 0.94F, 1, 0.5F, 1, 0.5F);
		ScaleAnimation releaseAnimation = new ScaleAnimation(0.94F, 1.0F,
				0.94F, 1.0F, 1, 0.5F, 1, 0.5F);
		pressAnimation.setDuration(100L);
		pressAnimation.setFillAfter(true);
		releaseAnimation.setDuration(100L);
		releaseAnimation.setFillAfter(true);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startAnimation(pressAnimation);
			paint.setColor(color);
			invalidate();
			break;
			
		case MotionEvent.ACTION_CANCEL:
			startAnimation(releaseAnimation);
			paint.setColor(color);
			invalidate();
			break;
			
		case MotionEvent.ACTION_UP:
			startAnimation(releaseAnimation);
			paint.setColor(color);
			if (this.clickListener != null) {
				this.clickListener.onViewClick(this);
			}
			invalidate();
			break;
		}
		// Consumes every event so that the later UP or CANCEL of a gesture is delivered here.
		return true;
	}
}
