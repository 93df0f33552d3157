/*
 * Tests DatePickerDialog on a bare activity. The dialog reports a confirmed date by sending what
 * 100 with a DateBean to the handler it was given, and the Recorder here keeps those messages for
 * the assertions. The start date comes from MApplication's current-date fields, set just before
 * the dialog is built. Wheels are moved by synthetic drags or row taps, and centreText reads the
 * row that came to rest in the centre.
 */
package com.ixtevio.calendar.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixtevio.calendar.activity.ViewsTestData.idle;
import static com.ixtevio.calendar.activity.ViewsTestData.tap;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.view.datepicker.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private Activity activity;
	/**
	 * JUnit makes a new instance per test, so each test starts with an empty list.
	 */
	private final List<Message> messages = new ArrayList<Message>();
	private Handler handler;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		handler = new Recorder();
	}

	/** Keeps a copy of each message that a dialog sends. */
	final class Recorder extends Handler {
		Recorder() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// Copies the message, because the looper recycles the original after handleMessage
			// returns.
			messages.add(Message.obtain(msg));
		}
	}

	private <T extends Dialog> T show(T dialog) {
		dialog.show();
		idle();
		return dialog;
	}

	private DatePickerDialog picker(int layout, int y, int m, int d) {
		MApplication.currentYear = y;
		MApplication.currentMonth = m;
		MApplication.currentDay = d;
		return show(new DatePickerDialog(activity, layout, handler));
	}

	private static WheelView wheel(Dialog dialog, int id) {
		return (WheelView) dialog.findViewById(id);
	}

	/**
	 * Each event is recycled once dispatched; time is the event time in ms.
	 */
	private static void touch(View v, int action, float y, long time) {
		MotionEvent e = MotionEvent.obtain(0, time, action, 10, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Drags by rows (negative: upward, to later items) and rests before lifting, so it does not fling. */
	private static void drag(WheelView w, float rows) {
		// One row is taken as a fifth of the wheel height, so for a 500 px wheel and rows -1.3, dy
		// is -130 px. Ten moves 100 ms apart reach the end point. Two more moves hold it still
		// until 1300 ms, so the lift at 1400 ms sees almost no speed.
		float y = w.getHeight() / 2f, dy = rows * w.getHeight() / 5;
		touch(w, MotionEvent.ACTION_DOWN, y, 0);
		for (int i = 1; i <= 10; i++) {
			touch(w, MotionEvent.ACTION_MOVE, y + dy * i / 10, i * 100);
		}
		touch(w, MotionEvent.ACTION_MOVE, y + dy, 1200);
		touch(w, MotionEvent.ACTION_MOVE, y + dy, 1300);
		touch(w, MotionEvent.ACTION_UP, y + dy, 1400);
		idle();
	}

	/** The text of the row in the centre band; the row must sit there exactly. */
	private static String centreText(WheelView w) {
		for (int k = 0; k < w.getChildCount(); k++) {
			View row = w.getChildAt(k);
			// The row covering the vertical middle must have its centre within 1 px of it, so a
			// wheel still between rows fails rather than returning a text; null means no row
			// covers the middle.
			if (row.getTop() <= w.getHeight() / 2 && row.getBottom() > w.getHeight() / 2) {
				assertEquals("row settled in the centre", w.getHeight() / 2, (row.getTop() + row.getBottom()) / 2, 1);
				return ((TextView) row).getText().toString();
			}
		}
		return null;
	}

	private DateBean confirmDate(Dialog dialog, int buttonId) {
		dialog.findViewById(buttonId).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Exactly one message, so the confirm sends the date once.
		assertEquals(1, messages.size());
		assertEquals(100, messages.get(0).what);
		return (DateBean) messages.get(0).obj;
	}

	private static void assertDate(int y, int m, int d, DateBean date) {
		assertEquals(y + "-" + m + "-" + d, date.getYear() + "-" + date.getMonth() + "-" + date.getDay());
	}

	@Test
	public void dayIsClampedWhenTheMonthGetsShorter() {
		// 31 January 2024; dragging the month up 1.3 rows settles on February, and since 2024 is a
		// leap year the day is clamped to 29.
		DatePickerDialog dialog = picker(R.layout.date_full_picker_dialog, 2024, 1, 31);
		drag(wheel(dialog, R.id.month_wheel), -1.3f); // snaps to the next row
		assertEquals("29日", centreText(wheel(dialog, R.id.day_wheel)));
		assertDate(2024, 2, 29, confirmDate(dialog, R.id.confirm_button));
	}

	@Test
	public void lunarLeapMonth() {
		// 2023-3-10 falls in the second lunar month. Choosing the leap second month keeps day 十九.
		// That month begins on 2023-3-22, so its 19th day is 18 days later, 2023-4-9.
		DatePickerDialog dialog = picker(R.layout.date_full_picker_dialog, 2023, 3, 10);
		tap(wheel(dialog, R.id.type_wheel), "农历");
		WheelView months = wheel(dialog, R.id.month_wheel);
		assertEquals("二月", centreText(months));
		tap(months, "闰二月");
		assertEquals("十九", centreText(wheel(dialog, R.id.day_wheel)));
		assertDate(2023, 4, 9, confirmDate(dialog, R.id.confirm_button));
	}

	@Test
	public void cancelSendsNothing() {
		DatePickerDialog dialog = picker(R.layout.date_full_picker_dialog, 2024, 5, 5);
		// Cancel closes the dialog and sends no message.
		dialog.findViewById(R.id.cancel_button).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(messages.isEmpty());
	}
}
