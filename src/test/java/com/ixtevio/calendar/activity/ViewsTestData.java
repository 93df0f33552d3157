/*
 * Static helpers shared by the activity, dialog and widget tests. They store an event through the
 * application's DAO, count stored events straight from the database file, run the main looper,
 * read texts, delete the first list row, and tap date wheel rows before confirming the dialog.
 */
package com.ixtevio.calendar.activity;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.bean.IndexBean;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 测试共用：存一条事件，走完主线程消息，读控件文字，点轮子上的一行。 */
public final class ViewsTestData {
	/**
	 * Bumped on each insert and used as the creation second, so each stored event has a distinct
	 * creation time that findIdByCreateTime can look up; it is static and keeps counting across
	 * tests in one JVM.
	 */
	static int created;

	/** Stores an event as AddEvent2 does (created 2024-1-1 8:00) and returns its _id. */
	static int insert(int y, int m, int d, int h, int min, int on, String content) {
		CalendarDao dao = MApplication.dbHelper;
		DateBean alarm = new DateBean(y, m, d, 1, h), create = new DateBean(2024, 1, 1, 0, 8);
		alarm.setMinute(min);
		create.setSecond(created++);
		dao.openDatabase();
		dao.insertEvent(create, alarm, new IndexBean(on), null, content);
		dao.openDatabase();
		int id = dao.findIdByCreateTime(create);
		dao.closeDatabase();
		return id;
	}

	static int countEvents() {
		// Opens the events database file by name, bypassing the DAO, and counts the rows of
		// cal_table.
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("calenderEvent2.db", 0, null);
		int n = (int) android.database.DatabaseUtils.queryNumEntries(db, "cal_table");
		db.close();
		return n;
	}

	public static void idle() {
		// Runs every main-looper message due within the next 5 s of looper time, delayed ones
		// included, without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** 点第一行的删除钮，再在确认框点确定 */
	static void deleteFirstRow(ListView list) {
		idle();
		// Works only when the list has a laid-out first row with a delete button; the confirm
		// dialog must be the latest one.
		list.getChildAt(0).findViewById(R.id.event_delete).performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		idle();
	}

	/** 在轮子上点写着 text 的一行 */
	public static void tap(ViewGroup wheel, String text) {
		for (int k = 0; k < wheel.getChildCount(); k++) {
			View row = wheel.getChildAt(k);
			// Rows must be TextViews, and only laid-out rows can match, so text scrolled out of
			// view is not found; if no row matches, an AssertionError names the text.
			if (text.equals(((TextView) row).getText().toString())) {
				// Touches the row's vertical centre at x = 10, with down and up 50 ms apart, so
				// the wheel takes it as a tap on that row.
				float y = (row.getTop() + row.getBottom()) / 2f;
				wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
				wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
				idle();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** 在日期选择框的 wheelId 轮上点写着 text 的一行，再点确定 */
	static void pick(int wheelId, String text) {
		// Uses the latest dialog, so it must follow the click that opened the date dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap((ViewGroup) dialog.findViewById(wheelId), text);
		dialog.findViewById(R.id.confirm_button).performClick();
		idle();
	}

	static String pad(int n) {
		// Pads to two digits: 7 gives "07", 12 gives "12".
		return n > 9 ? String.valueOf(n) : "0" + n;
	}
}
