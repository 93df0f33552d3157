/*
 * Builds a hue and saturation-value colour picker dialog around a shared hsv array that starts
 * from the given colour. Touch listeners on the hue strip and on the colour square update hsv and
 * the new-colour swatch, and the hue listener calls positionHueCursor. The OK, cancel and dismiss
 * listeners each receive this object, and a global layout listener is registered on the inflated
 * view, since cursor placement needs measured sizes.
 */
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

public final class ColorPickerDialog {
	/**
	 * Hue in degrees from 0 to 360, then saturation and value from 0 to 1, as filled by
	 * Color.colorToHSV.
	 */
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

	public ColorPickerDialog(Context context, int color, ColorCallback listener) {
		this.listener = listener;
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
		dialog = new AlertDialog.Builder(context).setPositiveButton(
				android.R.string.ok, new ColorConfirmListener(this)).setNegativeButton(
				android.R.string.cancel, new PickerDismissListener(this)).setOnCancelListener(
				new PickerCancelListener(this)).create();
		dialog.setView(view, 0, 0, 0, 0);
		view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, view));
	}

	protected final void positionHueCursor() {
		int height = hueView.getMeasuredHeight();
		// Hue runs bottom to top: with a height of 360, hue 90 gives y 270, while hue 0 gives y
		// equal to the height and is moved to the top.
		float y = height - (hsv[0] * height) / 360F;
		float cursorY = y != height ? y : 0.0F;

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
		// Margins are relative to the container, so its padding is removed, and half the cursor
		// size is taken off to centre the cursor on the point.
		layoutParams.leftMargin = (int) (hueView.getLeft()
				- Math.floor(hueCursor.getMeasuredWidth() / 2) - container.getPaddingLeft());
		layoutParams.topMargin = (int) (hueView.getTop() + cursorY
				- Math.floor(hueCursor.getMeasuredHeight() / 2) - container.getPaddingTop());
		hueCursor.setLayoutParams(layoutParams);
	}

	protected final void positionColorCursor() {
		// Saturation grows left to right and value falls top to bottom: on a 200 by 100 square, s
		// 0.5 and v 0.25 give x 100 and y 75.
		float x = colorSquare.getMeasuredWidth() * hsv[1];
		float y = colorSquare.getMeasuredHeight() * (1.0F - hsv[2]);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) colorCursor.getLayoutParams();
		layoutParams.leftMargin = (int) (colorSquare.getLeft() + x
				- Math.floor(colorCursor.getMeasuredWidth() / 2) - container.getPaddingLeft());
		layoutParams.topMargin = (int) (colorSquare.getTop() + y
				- Math.floor(colorCursor.getMeasuredHeight() / 2) - container.getPaddingTop());
		colorCursor.setLayoutParams(layoutParams);
	}
}
