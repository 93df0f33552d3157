/*
 * Robolectric tests for the home-screen widgets: each test places a widget through the shadow
 * AppWidgetManager, drives it with clicks or system broadcasts, drains the loopers and checks the
 * redrawn view. The clock tests catch the service the provider starts, run it by hand and check
 * the time, date and lunar fields. The calendar tests rebuild the month grid from
 * java.util.Calendar to learn which cell holds which day, then check month navigation, the launch
 * intent for a day cell, and that a font colour chosen in the settings screen reaches the today
 * cell.
 */
package com.ixtevio.calendar.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixtevio.calendar.activity.ViewsTestData.idle;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MenuTest;
import com.ixtevio.calendar.activity.FontColorSetting;
import com.ixtevio.calendar.activity.LaunchActivity;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.ExtraResourceIds;
import com.ixtevio.calendar.util.ResourceIds;
import com.ixtevio.calendar.util.WidgetConfig;
import com.nlf.calendar.Lunar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;

/** 两个 4x2 时钟和 CalendarWidget 一族（MonthWidgetProvider），由 Robolectric 的 AppWidgetManager 承载 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	final Application app = RuntimeEnvironment.getApplication();

	static ShadowAppWidgetManager host() {
		return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
	}

	/**
	 * Work may be posted to loopers other than the main one, so every looper is drained before a
	 * view is read.
	 */
	static void idleAll() {
		for (Looper l : ShadowLooper.getAllLoopers()) {
			shadowOf(l).idle();
		}
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static int res(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	/** 点小部件上的一个控件，等广播处理完，返回重画后的小部件 */
	static View click(int widgetId, int viewId) {
		// A widget click goes out as a broadcast, so the view is looked up again after idling to
		// get the redrawn copy.
		host().getViewFor(widgetId).findViewById(viewId).performClick();
		idle();
		return host().getViewFor(widgetId);
	}

	/** 本月 1 日所在的格子（周日起） */
	static int firstCell() {
		// DAY_OF_WEEK runs from 1 for Sunday, so a month whose first day is a Wednesday (4) starts
		// in cell 3.
		return month(0).get(Calendar.DAY_OF_WEEK) - 1;
	}

	static int todayCell() {
		// With the first day in cell 3, the 15th lands in cell 3 + 15 - 1 = 17.
		return firstCell() + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
	}

	/** 本月之前或之后 offset 个月的 1 日 */
	static Calendar month(int offset) {
		Calendar c = Calendar.getInstance();
		// Setting the day to 1 before adding months keeps the result on the 1st of the target
		// month, whereas from the 31st the add would clamp to a shorter month's last day.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, offset);
		return c;
	}

	static String ym(int offset) {
		Calendar c = month(offset);
		// MONTH is zero-based, so index 2 prints as "03".
		return String.format("%d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
	}

	/** 放上时钟小部件：它启动服务，服务画出时间、日期、农历日期和干支年 */
	private View placeClock(Class<? extends AppWidgetProvider> provider, int layout, Class<?> service) {
		int id = host().createWidget(provider, layout);
		// getNextStartedService removes the intent it returns, so later checks only see starts
		// made after this one.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(service.getName(), started.getComponent().getClassName());
		// The raw cast lets one helper build any service class; startCommand passes flags 0 and
		// start id 1.
		Robolectric.buildService((Class) service, started).create().startCommand(0, 1);
		idleAll();
		return host().getViewFor(id);
	}

	@Test
	public void placedClocksShowTheTimeDateLunarDateAndGanzhiYear() {
		View[] clocks = { placeClock(Widget4x2.class, R.layout.widget_4x2, Widget4x2UpdateService.class),
				placeClock(Widget4x2Center.class, R.layout.widget_4x2_center, Widget4x2CenterUpdateService.class) };
		Date now = new Date();
		Lunar lunar = Lunar.fromDate(now);
		for (View v : clocks) {
			assertNotNull(((ImageView) v.findViewById(R.id.pixels)).getDrawable());
			assertTrue(text(v, R.id.pixels_date).startsWith(android.text.format.DateFormat.getDateFormat(app).format(now)));
			assertEquals("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(v, R.id.pixels_lunardate));
			assertEquals(lunar.getYearInGanZhi() + "年", text(v, R.id.pixels_chinesedate));
		}
	}

	@Test
	public void clockServiceIsRestartedEachMinuteOnlyWhileTheScreenIsOn() {
		placeClock(Widget4x2.class, R.layout.widget_4x2, Widget4x2UpdateService.class);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idleAll();
		// Each tick while the screen is on should queue a fresh start of the update service.
		assertEquals(Widget4x2UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idleAll();
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idleAll();
		// After SCREEN_OFF, the tick must queue no start at all.
		assertNull(shadowOf(app).getNextStartedService());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idleAll();
		assertEquals(Widget4x2UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void placedCalendarWidgetShowsTheCurrentMonth() {
		View v = host().getViewFor(host().createWidget(CalendarWidget_5x5.class, R.layout.widget_month_main));
		assertEquals(ym(0), text(v, R.id.month_name_view));
		assertEquals("日", text(v, R.id.widget_week1));
		int f = firstCell();
		int days = month(0).getActualMaximum(Calendar.DAY_OF_MONTH);
		assertEquals("1", text(v, ExtraResourceIds.groupIdsFirst[f]));
		assertEquals(String.valueOf(days), text(v, ExtraResourceIds.groupIdsFirst[f + days - 1]));
		// The cell right after the last day must be blank, which needs f + days to stay inside the
		// cell id array.
		assertEquals("", text(v, ExtraResourceIds.groupIdsFirst[f + days]));
	}

	@Test
	public void calendarWidgetPreviousNextAndTodayChangeTheShownMonth() {
		int id = host().createWidget(CalendarWidget_4x3.class, R.layout.widget_month_main);
		// The clicks walk from the current month to -1, then 0 via the next-month click on 153,
		// then +1, and today returns to 0.
		assertEquals(ym(-1), text(click(id, R.id.appwidget_last_month), R.id.month_name_view));
		click(id, R.id.appwidget_next_month);
		assertEquals(ym(1), text(click(id, R.id.appwidget_next_month), R.id.month_name_view));
		assertEquals(ym(0), text(click(id, R.id.today_button), R.id.month_name_view));
	}

	@Test
	public void calendarWidgetDayCellOpensTheApp() {
		int id = host().createWidget(CalendarWidget_4x4.class, R.layout.widget_month_main);
		// The cell after the one holding the 1st is the 2nd, hence the "2" expected in CLICK_DAY.
		click(id, ResourceIds.dayCellIds[firstCell() + 1]);
		Intent day = shadowOf(app).getNextStartedActivity();
		assertEquals(LaunchActivity.class.getName(), day.getComponent().getClassName());
		assertEquals("2", day.getStringExtra("CLICK_DAY"));
	}

	@Test
	public void fontColourChosenInTheSettingsIsSavedShownAndShowsInTheCalendarWidget() {
		int id = host().createWidget(CalendarWidget_4x4.class, R.layout.widget_month_main);
		FontColorSetting settings = Robolectric.buildActivity(FontColorSetting.class).setup().get();
		// 第一行是“今天”的颜色
		View todayRow = ((ViewGroup) settings.findViewById(R.id.widget_font_color_mode_local)).getChildAt(0);
		todayRow.performClick();
		idle();
		MenuTest.pickSquareCentre();
		// The picked colour is expected to be hue 0 with saturation and value 0.5.
		int chosen = Color.HSVToColor(new float[] { 0f, 0.5f, 0.5f });
		// Index 0 of the font colour keys holds the today colour, matching the first row of the
		// settings list.
		assertEquals(chosen, AppPreferences.getInstance().getInt(WidgetConfig.widgetFontColorKeys[0], 0));
		assertEquals(chosen, ((ColorDrawable) todayRow.findViewById(R.id.selected_color_value).getBackground()).getColor());
		// The widget was placed before the colour changed, so this also checks that the saved
		// colour reaches the already placed widget.
		TextView today = (TextView) host().getViewFor(id).findViewById(ExtraResourceIds.groupIdsFirst[todayCell()]);
		assertEquals(chosen, today.getCurrentTextColor());
	}
}
