package com.ixtevio.calendar.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private Activity activity;
	private final List<Message> messages = new ArrayList<Message>();
	private Handler handler;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(Message.obtain(msg));
			}
		};
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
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

	private static void touch(View v, int action, float y, long time) {
		MotionEvent e = MotionEvent.obtain(0, time, action, 10, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Taps the row that reads text. */
	private static void tap(WheelView w, String text) {
		for (int k = 0; k < w.getChildCount(); k++) {
			View row = w.getChildAt(k);
			if (text.equals(String.valueOf(((TextView) row).getText()))) {
				float y = (row.getTop() + row.getBottom()) / 2f;
				touch(w, MotionEvent.ACTION_DOWN, y, 0);
				touch(w, MotionEvent.ACTION_UP, y, 50);
				idle();
				return;
			}
		}
		fail("no row " + text);
	}

	/** Drags by rows (negative: upward, to later items), slowly, or fast enough to fling. */
	private static void drag(WheelView w, float rows, boolean fling) {
		float y = w.getHeight() / 2f, dy = rows * w.getHeight() / 5, step = fling ? 10 : 100;
		touch(w, MotionEvent.ACTION_DOWN, y, 0);
		for (int i = 1; i <= 10; i++) {
			touch(w, MotionEvent.ACTION_MOVE, y + dy * i / 10, (long) (i * step));
		}
		if (!fling) { // rest before lifting: no velocity left
			touch(w, MotionEvent.ACTION_MOVE, y + dy, 1200);
			touch(w, MotionEvent.ACTION_MOVE, y + dy, 1300);
		}
		touch(w, MotionEvent.ACTION_UP, y + dy, fling ? 110 : 1400);
		idle();
	}

	/** The row in the centre band; it must sit there exactly. */
	private static TextView centre(WheelView w) {
		for (int k = 0; k < w.getChildCount(); k++) {
			View row = w.getChildAt(k);
			if (row.getTop() <= w.getHeight() / 2 && row.getBottom() > w.getHeight() / 2) {
				assertEquals("row settled in the centre", w.getHeight() / 2, (row.getTop() + row.getBottom()) / 2, 1);
				return (TextView) row;
			}
		}
		return null;
	}

	private static String centreText(WheelView w) {
		TextView row = centre(w);
		return row == null ? null : row.getText().toString();
	}

	private DateBean confirmDate(Dialog dialog, int buttonId) {
		dialog.findViewById(buttonId).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, messages.size());
		assertEquals(100, messages.get(0).what);
		return (DateBean) messages.get(0).obj;
	}

	private static void assertDate(int y, int m, int d, DateBean date) {
		assertEquals(y + "-" + m + "-" + d, date.getYear() + "-" + date.getMonth() + "-" + date.getDay());
	}

	@Test
	public void solarDateByYearMonthAndDayWheels() {
		DatePickerDialog dialog = picker(R.layout.date_full_picker_dialog, 2023, 6, 15);
		drag(wheel(dialog, R.id.year_wheel), -1.3f, false); // snaps to the next row
		assertEquals("2024年", centreText(wheel(dialog, R.id.year_wheel)));
		tap(wheel(dialog, R.id.month_wheel), "08月");
		WheelView days = wheel(dialog, R.id.day_wheel);
		drag(days, -2, true);
		String day = centreText(days);
		assertTrue(day, days.getCurrentItem() > 16);
		String title = ((TextView) dialog.findViewById(R.id.date_text)).getText().toString();
		assertTrue(title, title.startsWith("2024年8月" + (days.getCurrentItem() + 1) + "日 星期"));
		assertDate(2024, 8, Integer.parseInt(day.substring(0, 2)), confirmDate(dialog, R.id.confirm_button));
	}

	@Test
	public void dayIsClampedWhenTheMonthGetsShorter() {
		DatePickerDialog dialog = picker(R.layout.date_full_picker_dialog, 2024, 1, 31);
		tap(wheel(dialog, R.id.month_wheel), "02月");
		assertEquals("29日", centreText(wheel(dialog, R.id.day_wheel)));
		assertDate(2024, 2, 29, confirmDate(dialog, R.id.confirm_button));
	}

	@Test
	public void lunarFirstDayOfTheYear() {
		DatePickerDialog dialog = picker(R.layout.date_full_picker_dialog, 2024, 2, 12);
		tap(wheel(dialog, R.id.type_wheel), "农历");
		assertEquals("正月", centreText(wheel(dialog, R.id.month_wheel)));
		assertEquals("初三", centreText(wheel(dialog, R.id.day_wheel)));
		tap(wheel(dialog, R.id.day_wheel), "初一");
		assertDate(2024, 2, 10, confirmDate(dialog, R.id.confirm_button));
	}

	@Test
	public void lunarLeapMonth() {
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
		dialog.findViewById(R.id.cancel_button).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(messages.isEmpty());
	}

	@Test
	public void yearMonthPicker() {
		DatePickerDialog dialog = picker(R.layout.date_picker_dialog, 2024, 3, 10);
		drag(wheel(dialog, R.id.year_wheel), 1, false);
		tap(wheel(dialog, R.id.month_wheel), "05月");
		assertEquals("2023年05月", ((TextView) dialog.findViewById(R.id.date_text)).getText().toString());
		DateBean date = confirmDate(dialog, R.id.confirm_button);
		assertEquals(2023, date.getYear());
		assertEquals(5, date.getMonth());
	}

	/** Opens the filter on May 2024 with the given type, checks the radio or taps the rows, confirms. */
	private Message filter(int type, int radioId, String yearRow, String monthRow, String visible) {
		messages.clear();
		EventFilterDialog dialog = show(new EventFilterDialog(activity, handler, 2024, 5, type));
		WheelView years = wheel(dialog, R.id.year_wheel), months = wheel(dialog, R.id.month_wheel);
		if (type == 2) { // opens on the given year and month, highlighted
			assertEquals("2024年", centreText(years));
			assertEquals(0xFF0000F0, centre(years).getCurrentTextColor());
			assertEquals("5月", centreText(months));
			assertEquals(0xFF0000F0, centre(months).getCurrentTextColor());
		}
		if (radioId != 0) {
			dialog.findViewById(radioId).performClick();
			idle();
		}
		if (yearRow != null) {
			tap(years, yearRow);
		}
		if (monthRow != null) {
			tap(months, monthRow);
		}
		assertEquals(visible, (dialog.findViewById(R.id.hint_text).getVisibility() == View.VISIBLE ? "hint" : "")
				+ (years.getVisibility() == View.VISIBLE ? "year" : "") + (months.getVisibility() == View.VISIBLE ? "month" : ""));
		confirmDate(dialog, R.id.ok_button);
		return messages.get(0);
	}

	@Test
	public void eventFilterAllByYearByMonth() {
		Message m = filter(2, R.id.solar_radio, null, null, "hint");
		assertEquals(0, m.arg1);
		m = filter(0, R.id.lunar_radio, "2025年", null, "year");
		assertEquals(1, m.arg1);
		assertEquals(2025, ((DateBean) m.obj).getYear());
		m = filter(2, 0, "2023年", "6月", "yearmonth");
		assertEquals(2, m.arg1);
		assertEquals(2023, ((DateBean) m.obj).getYear());
		assertEquals(6, ((DateBean) m.obj).getMonth());
	}

	private long insertEvent() {
		MApplication.dbHelper.openDatabase();
		MApplication.dbHelper.closeDatabase();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("calenderEvent2.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		ContentValues values = new ContentValues();
		values.put("content", "开会");
		long id = db.insert("cal_table", null, values);
		db.close();
		return id;
	}

	private long rows() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("calenderEvent2.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		long n = android.database.DatabaseUtils.queryNumEntries(db, "cal_table");
		db.close();
		return n;
	}

	@Test
	public void confirmDialogDeletesTheRow() {
		Application app = RuntimeEnvironment.getApplication();
		ConfirmDialog dialog = show(new ConfirmDialog(activity, (int) insertEvent(), 3, handler));
		dialog.findViewById(R.id.ok_button).performClick();
		idle();
		assertEquals(0, rows());
		assertFalse(dialog.isShowing());
		assertEquals(103, messages.get(0).what);
		assertEquals(3, messages.get(0).arg1);
		assertEquals("com.ixtevio.calendar.REFRESH", shadowOf(app).getBroadcastIntents().get(0).getAction());
		dialog = show(new ConfirmDialog(activity, (int) insertEvent(), 3, handler));
		dialog.markRefreshed();
		dialog.findViewById(R.id.ok_button).performClick();
		idle();
		assertEquals(0, rows());
		assertEquals(104, messages.get(1).what);
	}

	@Test
	public void dropdownReportsTheTappedItem() {
		final List<Integer> picked = new ArrayList<Integer>();
		DropdownPopup popup = new DropdownPopup(activity, new String[] { "全部", "宜", "忌" });
		popup.setOnItemClickListener((parent, view, position, id) -> picked.add(position));
		popup.showBelow(activity.findViewById(android.R.id.content));
		idle();
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(window.isShowing());
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 3, window.getWidth());
		ListView list = (ListView) window.getContentView().findViewById(R.id.dropdown_listview);
		View row = list.getChildAt(2);
		assertEquals("忌", ((TextView) row.findViewById(R.id.dropdown_item_label)).getText().toString());
		list.performItemClick(row, 2, 2);
		assertEquals(2, (int) picked.get(0));
		popup.dismiss();
		assertFalse(window.isShowing());
	}
}
