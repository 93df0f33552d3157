/*
 * Robolectric tests for starting the app and for the tab host: the launcher screen forwarding to
 * TabActivity, the one-time theme hint, tab switching, the two-press back rule, the default tab
 * from settings, adding events from each tab and the options menu. Every test runs with the
 * TabShadows classes registered. The tab host runs its screens as child activities, so tests reach
 * them through getCurrentActivity. addEvent replays the start-for-result round trip by hand,
 * because Robolectric records started activities without running them. The helpers are static and
 * package-visible so other tests can reuse them.
 */
package com.ixtevio.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixtevio.calendar.activity.ViewsTestData.idle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.TabShadows;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.dialog.ThemeHintDialog;
import com.ixtevio.calendar.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/**
 * These shadows stand in for the tab widget classes whenever TabActivity is built here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { TabShadows.Host.class, TabShadows.Spec.class, TabShadows.Group.class,
		TabShadows.Tabs.class, TabShadows.Children.class })
public class StartTest {

	// Builds the tab host through setup and idles, so the first tab's screen and anything it
	// posted have run.
	static TabActivity tabs() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		idle();
		return tabs;
	}

	@Test
	public void startsFromTheLauncherOnTheDayViewAndHintsAtThemesOnce() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the manifest, so the test checks whichever activity is
		// really declared as the entry; the cast fails if it is not LaunchActivity.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		LaunchActivity launch = (LaunchActivity) Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		// Waits for the launch screen to start the next one. There are up to 200 rounds of 10 ms
		// real sleep and 50 ms of looper time, about 2 s of wall time and 10 s of posted delays,
		// and the loop stops as soon as a start is queued.
		for (int i = 0; i < 200 && shadowOf(launch).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		Intent next = shadowOf(launch).getNextStartedActivity();
		assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
		// The launch screen finishes itself, and alarm_settings_vabtate is set by then.
		assertTrue(launch.isFinishing());
		assertTrue(AppPreferences.getInstance().getBoolean("alarm_settings_vabtate"));
		// The forwarded intent is opened by hand, since Robolectric only records it.
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class, next).setup().get();
		idle();
		assertTrue(tabs.getCurrentActivity() instanceof EverydayView);
		// On the first start the theme hint shows over the day view; its OK button stores
		// theme_first_dialog_show.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ThemeHintDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.theme_hint_ok).performClick();
		assertTrue(AppPreferences.getInstance().getBoolean("theme_first_dialog_show"));
		// A second tab host must not show the hint again: across the whole test only one dialog
		// has been shown.
		tabs();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void eachTabOpensItsScreen() {
		TabActivity tabs = tabs();
		Class<?>[] screens = { EverydayView.class, MonthView.class, EventsListActivity2.class, MoreActivity.class };
		// Walks from the last tab to the first, so every click changes the tab; the last click
		// moves back to the day view that was showing at start.
		for (int i = 3; i >= 0; i--) {
			tabs.getTabWidget().getChildTabViewAt(i).performClick();
			idle();
			assertEquals(screens[i], tabs.getCurrentActivity().getClass());
		}
	}

	static void back(TabActivity tabs) {
		// Sends a down and then an up, a full press of the back key.
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** 第一次按返回只提示，第二次才退出 */
	static void assertSecondBackLeaves(TabActivity tabs) {
		// The screen must still be open before each press, so the first press only warns and the
		// second finishes.
		for (int i = 0; i < 2; i++) {
			assertFalse(tabs.isFinishing());
			back(tabs);
		}
		assertTrue(tabs.isFinishing());
	}

	@Test
	public void backTwiceLeaves() {
		assertSecondBackLeaves(tabs());
	}

	/** 事件页：返回键先退出编辑状态，之后也要按两次才退出 */
	@Test
	public void backOnTheEventsTabLeavesEditModeFirstAndCountsEachPressOnce() {
		Calendar now = Calendar.getInstance();
		// Calendar months start at 0, hence the + 1; the event falls on day 3 of this month, so
		// the events tab lists it.
		ViewsTestData.insert(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 3, 8, 0, 1, "开会");
		TabActivity tabs = tabs();
		tabs.getTabWidget().getChildTabViewAt(2).performClick();
		idle();
		EventsListActivity2 list = (EventsListActivity2) tabs.getCurrentActivity();
		// Calls the long-click listener directly at position 1 to put the list into edit mode
		// without a touch.
		list.eventList.getOnItemLongClickListener().onItemLongClick(list.eventList, null, 1, 1);
		assertTrue(list.editMode);
		// The first back press only leaves edit mode and is not counted, so two more presses are
		// still needed to leave.
		back(tabs);
		assertFalse(list.editMode);
		assertSecondBackLeaves(tabs);
	}

	@Test
	public void opensOnTheTabChosenInSettings() {
		ActSettings settings = Robolectric.buildActivity(ActSettings.class).setup().get();
		settings.findViewById(R.id.default_tab_row).performClick();
		// The default-tab row opens a list dialog; item 2 is the events tab, labelled 事件.
		android.app.AlertDialog choice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(choice.getListView()).performItemClick(2);
		assertEquals("事件", settings.tabText.getText().toString());
		// A tab host built after the choice opens straight on the events screen.
		assertEquals(EventsListActivity2.class, tabs().getCurrentActivity().getClass());
	}

	/** 在当前标签页点添加键，写好内容保存；系统把结果按子页面的 id 交回标签页，标签页再回到前台。 */
	static void addEvent(ActivityController<TabActivity> ctl, int addButton, String content) {
		TabActivity tabs = ctl.get();
		// The child screen's button starts AddEvent2 for a result through the tab host, so the
		// request is read from the host's shadow.
		tabs.getCurrentActivity().findViewById(addButton).performClick();
		ShadowActivity.IntentForResult request = shadowOf((Activity) tabs).getNextStartedActivityForResult();
		// Pausing the host mirrors the add screen covering it.
		ctl.pause();
		AddEvent2 add = Robolectric.buildActivity(AddEvent2.class, request.intent).setup().get();
		add.contentEdit.setText(content);
		add.findViewById(R.id.save).performClick();
		// The current child's id is passed as the target, so the host forwards the result to that
		// child.
		shadowOf((Activity) tabs).internalCallDispatchActivityResult(tabs.getLocalActivityManager().getCurrentId(),
				request.requestCode, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		// Resuming and idling lets the child run whatever it does on return before the caller
		// checks it.
		ctl.resume();
		idle();
	}

	static boolean shows(ListView list, int textId, String text) {
		// Builds every row from the adapter rather than reading laid-out children, so rows below
		// the visible part are found too; rows without the text view are skipped.
		ListAdapter a = list.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			TextView t = (TextView) a.getView(i, null, list).findViewById(textId);
			if (t != null && text.equals(t.getText().toString()))
				return true;
		}
		return false;
	}

	/** 日视图和月视图各翻到别的日子添加，回来仍是那天，列出新事件 */
	@Test
	public void addingFromTheDayAndMonthViewsStoresTheEventAndShowsItOnTheShownDay() {
		ActivityController<TabActivity> ctl = Robolectric.buildActivity(TabActivity.class).setup();
		idle();
		EverydayView day = (EverydayView) ctl.get().getCurrentActivity();
		// Message 100 with a DateBean is what the date dialog sends, so this moves the day view to
		// 2025-1-22 as a pick would.
		day.mHandler.obtainMessage(100, new DateBean(2025, 1, 22, 0, 0)).sendToTarget();
		idle();
		addEvent(ctl, R.id.addevent, "买年货");
		// After returning from the add screen, the day view still shows 22 January 2025.
		assertEquals("2025年01月 22", ViewsTestData.text(day.getWindow().getDecorView(), R.id.content) + " "
				+ ViewsTestData.text(day.getWindow().getDecorView(), R.id.date));
		assertTrue(shows((ListView) day.findViewById(R.id.calendarcontent), R.id.event_content, "买年货"));

		ctl.get().getTabWidget().getChildTabViewAt(1).performClick();
		MonthView month = (MonthView) ctl.get().getCurrentActivity();
		// The same message moves the month view to 2025-10-6.
		month.handler.obtainMessage(100, new DateBean(2025, 10, 6, 0, 0)).sendToTarget();
		idle();
		addEvent(ctl, R.id.addevent, "体检");
		// MonthView.day is a static field holding the shown day.
		assertEquals("2025年10月 6", ViewsTestData.text(month.getWindow().getDecorView(), R.id.content) + " " + MonthView.day);
		assertTrue(shows((ListView) month.findViewById(R.id.oneday_matters_list), R.id.event_content, "体检"));
	}

	@Test
	public void addingFromTheEventsTabStoresTheEventAndShowsIt() {
		ActivityController<TabActivity> ctl = Robolectric.buildActivity(TabActivity.class).setup();
		idle();
		ctl.get().getTabWidget().getChildTabViewAt(2).performClick();
		// The events tab has its own add button, btn_add_2.
		addEvent(ctl, R.id.btn_add_2, "交房租");
		EventsListActivity2 events = (EventsListActivity2) ctl.get().getCurrentActivity();
		assertTrue(shows(events.eventList, R.id.titleView, "交房租"));
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		TabActivity tabs = tabs();
		int[] items = { R.id.menu_refresh_theme, R.id.menu_settings, R.id.menu_about };
		Class<?>[] screens = { FontColorSetting.class, ActSettings.class, AboutUs.class };
		// Each menu item must start its own screen; getNextStartedActivity empties the queue
		// between checks.
		for (int i = 0; i < items.length; i++) {
			tabs.onOptionsItemSelected(new RoboMenuItem(items[i]));
			assertEquals(screens[i].getName(), shadowOf((Activity) tabs).getNextStartedActivity().getComponent().getClassName());
		}
		// Share starts a chooser wrapping an ACTION_SEND intent.
		tabs.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
		Intent chooser = shadowOf((Activity) tabs).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}
}
