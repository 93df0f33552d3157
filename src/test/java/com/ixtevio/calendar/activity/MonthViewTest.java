/*
 * Robolectric tests of MonthView's grid, its day list and its month picker. The grid has seven
 * cells per row: cell i is row i/7, column weekdayLabelIds[i%7]. Each DateCellData carries a
 * title, a subtitle and flags for today, selection, rest, work and events. show() posts the date
 * dialog's message to the handler.
 */
package com.ixtevio.calendar.activity;

import static com.ixtevio.calendar.activity.ViewsTestData.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.bean.DateCellData;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.ResourceIds;
import com.ixtevio.calendar.view.DateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthViewTest {
	private MonthView view;

	private MonthView start() {
		view = Robolectric.buildActivity(MonthView.class).setup().get();
		idle();
		return view;
	}

	private DateView cellView(int i) {
		// For example cell 35 is row 5, column 0.
		return (DateView) view.weekRowsContainer.getChildAt(i / 7).findViewById(ResourceIds.weekdayLabelIds[i % 7]);
	}

	private DateCellData cell(int i) {
		return cellView(i).getCell();
	}

	/** 日期选择框确定后发来的消息 */
	private void show(int y, int m, int d) {
		view.handler.obtainMessage(100, new DateBean(y, m, d, 0, 0)).sendToTarget();
		idle();
	}

	@Test
	public void showsTheMonthGridFromTheSetWeekday() {
		AppPreferences.putInt("week_first_day", 1); // 周一起
		AppPreferences.commit();
		insert(2024, 9, 10, 9, 5, 1, "开会");
		start();
		Calendar now = Calendar.getInstance();
		// start() shows the current month, so todayCellIndex points at today's cell.
		DateCellData today = cell(view.todayCellIndex);
		assertTrue(today.today);
		assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), today.title);

		show(2024, 9, 1); // 2024-09-01 是周日，排在第一行末格
		assertEquals("2024年09月", ViewsTestData.text(view.getWindow().getDecorView(), R.id.content));
		assertEquals("", cell(5).title);
		assertEquals("1", cell(6).title);
		assertEquals("30", cell(35).title);
		// Cells before the 1st and after the 30th are blank. September 30 is 6 + 29 = cell 35.
		assertEquals("", cell(36).title);
		assertTrue(cell(6).selected);
		// In a month that does not contain today the index is -1.
		assertEquals(-1, view.todayCellIndex);
		assertEquals("八月", cell(6 + 2).subtitle); // 9 月 3 日，农历八月初一
		assertEquals("初二", cell(6 + 3).subtitle);
		assertEquals("白露", cell(6 + 6).subtitle);
		// Cell 6+k is September k+1. So 6+6 is September 7, 6+16 is September 17 and 6+12 is
		// September 13.
		assertEquals("中秋节", cell(6 + 16).subtitle);
		assertTrue(cell(6 + 16).restDay);
		assertTrue(cell(6 + 13).workDay); // 9 月 14 日调休上班
		assertFalse(cell(6 + 12).workDay || cell(6 + 12).restDay);
		// September 10, cell 6+9, is marked because an event was inserted for it.
		assertTrue(cell(6 + 9).marked);
		assertFalse(cell(6 + 10).marked);
	}

	@Test
	public void tappingADayShowsItsEvents() {
		insert(2024, 9, 10, 9, 5, 1, "开会");
		insert(2024, 9, 10, 8, 0, 0, "读书");
		int done = insert(2024, 9, 10, 7, 0, 1, "跑步");
		MApplication.dbHelper.openDatabase();
		MApplication.dbHelper.markDone(done);
		MApplication.dbHelper.closeDatabase();
		start();
		// Sunday-first, so cell 9 is September 10.
		show(2024, 9, 1); // 周日起：1 日在第 0 格
		ListView list = (ListView) view.findViewById(R.id.oneday_matters_list);
		assertEquals(0, list.getAdapter().getCount());
		long t = SystemClock.uptimeMillis();
		// A single touch-down inside the cell is enough to select the day.
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0);
		cellView(9).dispatchTouchEvent(down);
		idle();
		assertEquals(10, MonthView.day);
		assertTrue(cell(9).selected);
		assertFalse(cell(0).selected);
		assertEquals(3, list.getAdapter().getCount());
		// 底色：完成的、没提醒的、提醒开着的各不相同
		int[] backgrounds = { R.drawable.st_box_event_disabled, R.drawable.st_box_event, R.drawable.st_box_event_enabled };
		for (int i = 0; i < 3; i++) {
			assertEquals(backgrounds[i], shadowOf(list.getAdapter().getView(i, null, list).getBackground()).getCreatedFromResId());
		}
		// Rows are ordered by time, so row 2 is the 9:05 event.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("开会", ViewsTestData.text(row, R.id.event_content));
		assertTrue(ViewsTestData.text(row, R.id.create_time).startsWith("创建于: 2024-1-1    8:0:"));
	}

	@Test
	public void pickerChangesTheMonth() {
		start();
		show(2024, 9, 1);
		view.findViewById(R.id.content).performClick();
		idle();
		pick(R.id.month_wheel, "10月");
		assertEquals("2024年10月", ViewsTestData.text(view.getWindow().getDecorView(), R.id.content));
		// 2024-10-01 is a Tuesday, which is cell 2 in a Sunday-first grid.
		assertEquals("1", cell(2).title); // 2024-10-01 是周二，周日起排在第 2 格
	}

	@Test
	public void deletingAnEventFromTheDayListRemovesIt() {
		insert(2024, 9, 10, 9, 5, 1, "开会");
		start();
		show(2024, 9, 10);
		ListView list = (ListView) view.findViewById(R.id.oneday_matters_list);
		deleteFirstRow(list);
		assertEquals(0, list.getAdapter().getCount());
		// The row is removed from the list and from the database.
		assertEquals(0, countEvents());
	}
}
