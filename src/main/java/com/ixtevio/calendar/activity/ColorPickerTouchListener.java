/*
 * Maps touches in the saturation/value square onto the dialog's HSV array: x sets saturation, y
 * sets value, then the cursor moves and the preview is recolored.
 */
package com.ixtevio.calendar.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class ColorPickerTouchListener implements View.OnTouchListener {
 	final ColorPickerDialog owner;

 	ColorPickerTouchListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

 	@Override
 	public final boolean onTouch(View v, MotionEvent event) {
 		boolean didChange = false;

 		if (event.getAction() == MotionEvent.ACTION_MOVE
 				|| event.getAction() == MotionEvent.ACTION_DOWN
 				|| event.getAction() == MotionEvent.ACTION_UP) {

 			float x = event.getX();
 			float y = event.getY();

 			// Clamping to the square pins drags past its edges to 0 or 1 instead of going out of
 			// range.
 			if (x < 0.f) {
 				x = 0.f;
 			}
 			if (x > owner.colorSquare.getMeasuredWidth()) {
 				x = owner.colorSquare.getMeasuredWidth();
 			}
 			if (y < 0.f) {
 				y = 0.f;
 			}
 			if (y > owner.colorSquare.getMeasuredHeight()) {
 				y = owner.colorSquare.getMeasuredHeight();
 			}

 			// E.g. width 200 and x 50 give saturation 0.25; height 200 and y 150 give value 1 -
 			// 0.75 = 0.25, so the top is brightest.
 			owner.hsv[1] = 1.f * x * (1.f / owner.colorSquare.getMeasuredWidth());
 			owner.hsv[2] = 1.f - (1.f * y * (1.f / owner.colorSquare.getMeasuredHeight()));

 			owner.positionColorCursor();
 			owner.newColorView.setBackgroundColor(Color.HSVToColor(owner.hsv));
 			didChange = true;
 		}

 		// Down, move and up are consumed; any other action returns false.
 		return didChange;
 	}
}
