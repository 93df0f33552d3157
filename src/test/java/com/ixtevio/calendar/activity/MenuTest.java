package com.ixtevio.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void fontColourChosenInThePickerIsSavedShownAndSentToTheWidgets() {
		FontColorSetting screen = Robolectric.buildActivity(FontColorSetting.class).setup().get();
		View weekendRow = screen.primaryColorList.getChildAt(2);
		View swatch = weekendRow.findViewById(R.id.selected_color_value);
		assertEquals(Color.RED, ((ColorDrawable) swatch.getBackground()).getColor());
		weekendRow.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		long t = SystemClock.uptimeMillis();
		square.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
				square.getMeasuredWidth() / 2f, square.getMeasuredHeight() / 2f, 0));
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		int chosen = Color.HSVToColor(new float[] { 0f, 0.5f, 0.5f });
		assertEquals(chosen, AppPreferences.getInstance().getInt("widget_weekend_font_color", 0));
		assertEquals(chosen, ((ColorDrawable) swatch.getBackground()).getColor());
		assertEquals("com.ixtevio.calendar.REFRESH",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}
}
