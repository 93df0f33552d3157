/*
 * Robolectric tests of the one-day screen EverydayView. The day shown is changed by posting the
 * date dialog's message to mHandler, by flings, by the day wheel and by the today button. Each
 * check reads a view's text from the decor view through ViewsTestData.text. setUp copies the
 * almanac database before any activity is built.
 */
package com.ixtevio.calendar.activity;

import static com.ixtevio.calendar.activity.ViewsTestData.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.util.DatabaseManager;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EverydayViewTest {
	private EverydayView view;

	@Before
	public void setUp() {
		// 启动页所做：把黄历库拷到外部存储
		DatabaseManager.copyDatabaseFromResources(RuntimeEnvironment.getApplication());
	}

	private EverydayView start() {
		// start() shows today. Tests that need a fixed date call show() afterwards.
		view = Robolectric.buildActivity(EverydayView.class).setup().get();
		idle();
		return view;
	}

	/** 日期选择框确定后发来的消息 */
	private void show(int y, int m, int d) {
		// sendToTarget only queues the message, so the new day is visible only after the idle()
		// that follows.
		view.mHandler.obtainMessage(100, new DateBean(y, m, d, 0, 0)).sendToTarget();
		idle();
	}

	private String text(int id) {
		return ViewsTestData.text(view.getWindow().getDecorView(), id);
	}

	/**
	 * Joins the items with a space after each one, so ["a","b"] becomes "a b ". The test compares
	 * this with the suitable and avoid texts.
	 */
	private static String names(java.util.List<String> items) {
		StringBuilder sb = new StringBuilder();
		for (String s : items) {
			sb.append(s).append(' ');
		}
		return sb.toString();
	}

	@Test
	public void showsTheDayWithLunarDataAlmanacAndEvents() {
		insert(2024, 2, 10, 9, 5, 1, "拜年");
		start();
		show(2024, 2, 10);
		assertEquals("2024年02月", text(R.id.content));
		assertEquals("10", text(R.id.date));
		assertEquals("星期六", text(R.id.week));
		// 2024-02-10 is day 31 + 10 = 41 of the year.
		assertEquals("甲辰[龙]年  第41天", text(R.id.time));
		assertEquals("农历 正月初一", text(R.id.yinli));
		assertEquals("春节", text(R.id.externalDate));
		// The label for this date is the festival on the same day, so the distance reads as today.
		assertEquals("今天", text(R.id.leftToday));
		// 黄历库 20240210 一行，与历法库给出的宜忌相同
		Lunar lunar = Solar.fromYmd(2024, 2, 10).getLunar();
		assertEquals(names(lunar.getDayYi()), text(R.id.suitable));
		assertEquals(names(lunar.getDayJi()), text(R.id.deleted));
		assertEquals("冲狗(戊戌)煞南", text(R.id.conflict));
		ListView list = (ListView) view.findViewById(R.id.calendarcontent);
		// The list shows the single event inserted for that date with its zero-padded time, and
		// the no_mess view is hidden.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("拜年", ViewsTestData.text(list.getChildAt(0), R.id.event_content));
		assertEquals("09:05", ViewsTestData.text(list.getChildAt(0), R.id.event_time));
		assertEquals(View.GONE, view.findViewById(R.id.no_mess).getVisibility());
		assertEquals("当日事件 1 个，未完成 1 个", text(R.id.eventTipText));

		show(2024, 2, 1); // 节气在后：立春 2 月 4 日
		assertEquals("立春", text(R.id.externalDate));
		// From February 1 to February 4 is 3 days.
		assertEquals("3天后", text(R.id.leftToday));
		assertEquals(View.VISIBLE, view.findViewById(R.id.no_mess).getVisibility());
	}

	/**
	 * Sends down, three moves and up, 10 ms apart, with x stepped in quarters and y fixed at 100.
	 * For 250 to 50 the x values are 250, 200, 150, 100, 50.
	 */
	private void fling(float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 4; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, fromX + (toX - fromX) * i / 4, 100, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
		idle();
	}

	@Test
	public void flingGoesToTheNextOrPreviousDay() {
		start();
		show(2024, 2, 29);
		fling(250, 50);
		assertEquals("2024年03月", text(R.id.content));
		assertEquals("01", text(R.id.date));
		fling(50, 250);
		fling(50, 250);
		assertEquals("2024年02月", text(R.id.content));
		assertEquals("28", text(R.id.date));
	}

	@Test
	public void datePickerGoesToTheChosenDay() {
		start();
		show(2024, 2, 10);
		view.findViewById(R.id.otherDateOption).performClick();
		idle();
		// Only the day wheel changes, so the month header stays at February 2024.
		pick(R.id.day_wheel, "12日");
		assertEquals("12", text(R.id.date));
		assertEquals("2024年02月", text(R.id.content));
	}

	@Test
	public void todayButtonComesBackToToday() {
		start();
		show(2024, 2, 10);
		view.findViewById(R.id.todaybtn).performClick();
		idle();
		Calendar now = Calendar.getInstance();
		assertEquals(pad(now.get(Calendar.DAY_OF_MONTH)), text(R.id.date));
		assertEquals(now.get(Calendar.YEAR) + "年" + pad(now.get(Calendar.MONTH) + 1) + "月", text(R.id.content));
		// The today button also resets the shared MApplication.currentDay.
		assertEquals(now.get(Calendar.DAY_OF_MONTH), MApplication.currentDay);
	}

	@Test
	public void tappingAnEventOpensItsDetail() {
		Calendar now = Calendar.getInstance();
		int id = insert(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 9, 5, 1, "买菜");
		start();
		ListView list = (ListView) view.findViewById(R.id.calendarcontent);
		// start() shows today, so position 0 is the event just inserted for today.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent next = shadowOf(view).getNextStartedActivity();
		assertEquals(EventDetail2.class.getName(), next.getComponent().getClassName());
		assertEquals(id, next.getIntExtra("id_key", -1));
	}

	@Test
	public void deletingAnEventFromTheListRemovesIt() {
		insert(2024, 2, 10, 9, 5, 1, "拜年");
		start();
		show(2024, 2, 10);
		ListView list = (ListView) view.findViewById(R.id.calendarcontent);
		deleteFirstRow(list);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, countEvents());
		// The first broadcast sent after the deletion must be the app's refresh action.
		assertEquals("com.ixtevio.calendar.REFRESH",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}
}
