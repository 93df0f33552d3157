package com.ixtevio.calendar.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevio.calendar.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 日/月视图测试共用：直接写入一条事件，走完主线程消息，读控件文字。 */
final class ViewsTestData {
	static int addEvent(int y, int m, int d, String content) {
		MApplication.dbHelper.openDatabase(); // 建表
		MApplication.dbHelper.closeDatabase();
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("calenderEvent2.db", 0, null);
		ContentValues v = new ContentValues();
		v.put("alarm_year", y);
		v.put("alarm_month", m);
		v.put("alarm_day", d);
		v.put("alarm_hour", 9);
		v.put("alarm_minute", 5);
		v.put("is_on", 1);
		v.put("content", content);
		v.put("state", 0);
		for (String k : new String[] { "year", "month", "day", "hour", "minute", "second" }) {
			v.put("create_" + k, 1);
		}
		int id = (int) db.insert("cal_table", null, v);
		db.close();
		return id;
	}

	static int countEvents() {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("calenderEvent2.db", 0, null);
		int n = (int) android.database.DatabaseUtils.queryNumEntries(db, "cal_table");
		db.close();
		return n;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** 点第一行的删除钮，再在确认框点确定 */
	static void deleteFirstRow(ListView list) {
		idle();
		list.getChildAt(0).findViewById(R.id.event_delete).performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		idle();
	}

	/** 在日期选择框的 wheelId 轮上点写着 text 的一行，再点确定 */
	static void pick(int wheelId, String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup wheel = (ViewGroup) dialog.findViewById(wheelId);
		for (int k = 0; k < wheel.getChildCount(); k++) {
			View row = wheel.getChildAt(k);
			if (text.equals(((TextView) row).getText().toString())) {
				float y = (row.getTop() + row.getBottom()) / 2f;
				long t = SystemClock.uptimeMillis();
				wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
				wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
				idle();
				break;
			}
		}
		dialog.findViewById(R.id.confirm_button).performClick();
		idle();
	}

	static String pad(int n) {
		return n > 9 ? String.valueOf(n) : "0" + n;
	}
}
