package com.ixtevio.calendar.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.view.AmbilWarnaKotak;

/**
 * HSV picker with a vertical hue strip and a saturation/value square. The cursor positions are
 * derived from hsv.
 */
public final class ColorPickerDialog {
	final float hsv[] = new float[3];
	final ColorCallback listener;
	final View hueView;
	final AmbilWarnaKotak colorSquare;
	final ImageView hueCursor;
	final View oldColorView;
	final View newColorView;
	final ImageView colorCursor;
	final ViewGroup container;
	final AlertDialog dialog;

	public ColorPickerDialog(Context context, int color, ColorCallback colorcallback) {
		listener = colorcallback;
		// hsv holds hue in 0 to 360 and saturation and value in 0 to 1.
		Color.colorToHSV(color, hsv);
		View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
		hueView = view.findViewById(R.id.ambilwarna_viewHue);
		colorSquare = (AmbilWarnaKotak) view.findViewById(R.id.ambilwarna_viewSatBri);
		hueCursor = (ImageView) view.findViewById(R.id.ambilwarna_cursor);
		oldColorView = view.findViewById(R.id.ambilwarna_warnaLama);
		newColorView = view.findViewById(R.id.ambilwarna_warnaBaru);
		colorCursor = (ImageView) view.findViewById(R.id.ambilwarna_target);
		container = (ViewGroup) view.findViewById(R.id.ambilwarna_viewContainer);
		colorSquare.setHue(hsv[0]);
		oldColorView.setBackgroundColor(color);
		newColorView.setBackgroundColor(color);
		hueView.setOnTouchListener(new HueTouchListener(this));
		colorSquare.setOnTouchListener(new ColorPickerTouchListener(this));
		AlertDialog alertdialog = new AlertDialog.Builder(context).setPositiveButton(
				android.R.string.ok, new ColorConfirmListener(this)).setNegativeButton(
				android.R.string.cancel, new PickerDismissListener(this)).setOnCancelListener(
				new PickerCancelListener(this)).create();
		(dialog = alertdialog).setView(view, 0, 0, 0, 0);
		// The cursors need measured sizes, so placing them waits for a layout pass.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, view));
	}

	protected final void positionHueCursor() {
		int j = hueView.getMeasuredHeight();
		float f = hsv[0];
		int k = hueView.getMeasuredHeight();
		// Hue runs from 0 at the bottom to 360 at the top: with height 360, hue 90 gives y 270.
		// Hue 0 lands on the bottom edge and is moved to the top, where 360 sits.
		float f1 = j - (f * j) / 360F;
		float f2 = f1 != (float) k ? f1 : 0.0F;

		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
		// Subtracting half the cursor size centres it on the point; the margins are measured
		// inside the container's padding.
		layoutparams.leftMargin = (int) ((float) hueView.getLeft()
				- Math.floor(hueCursor.getMeasuredWidth() / 2) - container.getPaddingLeft());
		layoutparams.topMargin = (int) ((float) hueView.getTop() + f2
				- Math.floor(hueCursor.getMeasuredHeight() / 2) - container.getPaddingTop());
		hueCursor.setLayoutParams(layoutparams);
	}

	protected final void positionColorCursor() {
		int j = colorSquare.getMeasuredWidth();
		float f = hsv[1];
		int k = colorSquare.getMeasuredHeight();
		float f1 = hsv[2];
		// Saturation runs left to right, and value runs from 1 at the top to 0 at the bottom. A
		// 200-pixel square with s 0.5 and v 0.25 gives x 100 and y 150.
		float f2 = j * f;
		float f3 = k * (1.0F - f1);

		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) colorCursor.getLayoutParams();
		layoutparams.leftMargin = (int) ((float) colorSquare.getLeft() + f2
				- Math.floor(colorCursor.getMeasuredWidth() / 2) - container.getPaddingLeft());
		layoutparams.topMargin = (int) ((float) colorSquare.getTop() + f3
				- Math.floor(colorCursor.getMeasuredHeight() / 2) - container.getPaddingTop());
		colorCursor.setLayoutParams(layoutparams);
	}
}
