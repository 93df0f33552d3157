package com.ixtevio.calendar.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class HueTouchListener implements View.OnTouchListener {
	final ColorPickerDialog picker;

	HueTouchListener(ColorPickerDialog colorpicker) {
		picker = colorpicker;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		boolean flag;
		// Actions 0, 1 and 2 are DOWN, UP and MOVE; other actions are not consumed.
		if (motionevent.getAction() == 2 || motionevent.getAction() == 0
				|| motionevent.getAction() == 1) {
			float y = motionevent.getY();
			if (y < 0.0F)
				y = 0.0F;
			float afloat[];
			float f1;
			// y is clamped into the strip, with the bottom held just under the height.
			if (y > (float) picker.hueView.getMeasuredHeight())
				y = picker.hueView.getMeasuredHeight() - 0.001F;
			// With height 360, y 90 gives hue 270, and y 0 gives 360, which wraps to 0.
			y = 360F - y * (360F / (float) picker.hueView.getMeasuredHeight());
			if (y != 360F)
				f1 = y;
			else
				f1 = 0.0F;
			afloat = picker.hsv;
			afloat[0] = f1;
			picker.colorSquare.setHue(picker.hsv[0]);
			picker.positionHueCursor();
			picker.newColorView.setBackgroundColor(Color.HSVToColor(picker.hsv));
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

}
