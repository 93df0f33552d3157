/*
 * Maps a touch on the hue strip to a hue, stores it in the dialog's hsv, and refreshes the square,
 * the hue cursor and the new-colour swatch.
 */
package com.ixtevio.calendar.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class HueTouchListener implements View.OnTouchListener {
	final ColorPickerDialog picker;

	HueTouchListener(ColorPickerDialog picker) {
		this.picker = picker;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean consumed;
		// Other actions than move, down and up are not consumed.
		if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_UP) {
			float y = event.getY();
			if (y < 0.0F)
				y = 0.0F;
			float hue;
			// A touch below the strip is pulled just inside it, which gives a hue just above 0.
			if (y > picker.hueView.getMeasuredHeight())
				y = picker.hueView.getMeasuredHeight() - 0.001F;
			// On a 180-pixel strip, y 45 gives 360 - 45 * 2 = 270, and y 0 gives 360, which is
			// stored as 0.
			y = 360F - y * (360F / picker.hueView.getMeasuredHeight());
			if (y != 360F)
				hue = y;
			else
				hue = 0.0F;
			picker.hsv[0] = hue;
			picker.colorSquare.setHue(picker.hsv[0]);
			picker.positionHueCursor();
			picker.newColorView.setBackgroundColor(Color.HSVToColor(picker.hsv));
			consumed = true;
		} else {
			consumed = false;
		}
		return consumed;
	}

}
