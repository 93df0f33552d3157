/*
 * Robolectric tests that drive the event screens end to end: AddEvent2 creates and edits events,
 * EventsListActivity2 lists, filters, searches and batch-deletes them, and EventDetail2 deletes or
 * finishes a single event. Rows are seeded with ViewsTestData.insert and read back through
 * MApplication.dbHelper, which each read opens before its query and closes after. Alarms are
 * checked on the shadow AlarmManager. schedule() registers a PendingIntent whose request code is
 * the event id, so the delete and finish paths can be seen to cancel it. Tests call idle() after
 * clicks before they assert.
 */
package com.ixtevio.calendar.activity;

import static com.ixtevio.calendar.activity.ViewsTestData.idle;
import static com.ixtevio.calendar.activity.ViewsTestData.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.EventsListItem;
import com.ixtevio.calendar.receiver.ReceiverToCallAlarm;
import com.ixtevio.calendar.services.AlarmService;
import com.ixtevio.calendar.util.EventsCursorHelper;
import com.ixtevio.calendar.view.datepicker.WheelView;
import com.ixtevio.calendar.view.headlist2.StickyListHeadersListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
	final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Shadow over the application's AlarmManager. Tests read its scheduled alarms to see what
	 * saving set and what deleting or finishing removed.
	 */
	final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/**
	 * Reads one event by id with its own open and close of the helper. The tests treat a null
	 * result as proof that the row is gone.
	 */
	static Cursor row(int id) {
		MApplication.dbHelper.openDatabase();
		Cursor c = MApplication.dbHelper.queryById(id);
		MApplication.dbHelper.closeDatabase();
		return c;
	}

	/** Registers the alarm of an event as AlarmScheduleTask does. */
	void schedule(int id) {
		((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, 1L << 41,
				PendingIntent.getBroadcast(app, id, new Intent(app, ReceiverToCallAlarm.class), 0));
	}

	/** Texts of the list's rows: headers and events, in order. */
	static String rows(EventsListActivity2 list) {
		// Adapter positions mix date headers and events. Only event rows are enabled, so isEnabled
		// tells the two kinds apart.
		ListAdapter a = list.eventList.getAdapter();
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < a.getCount(); i++) {
			// Event rows show their text in titleView and header rows show theirs in
			// secondaryText. Headers get a leading '#', so a header for the 15th followed by one
			// event reads "#15 本月".
			TextView t = (TextView) a.getView(i, null, list.eventList).findViewById(a.isEnabled(i) ? R.id.titleView : R.id.secondaryText);
			s.append(a.isEnabled(i) ? "" : "#").append(t.getText()).append(' ');
		}
		// Trimming drops the trailing space; an empty adapter yields "".
		return s.toString().trim();
	}

	/**
	 * setClass lets callers pass intents that carry only extras. setup() runs the activity through
	 * create, start and resume.
	 */
	AddEvent2 startAdd(Intent intent) {
		return Robolectric.buildActivity(AddEvent2.class, intent.setClass(app, AddEvent2.class)).setup().get();
	}

	/**
	 * The date comes from the extras and the time from the dialog. Checking remind_check should
	 * give is_on 1 and an alarm whose trigger time matches the chosen date and time.
	 */
	@Test
	public void addEventWithDateTimeContentAndReminderStoresAndSchedulesIt() throws Exception {
		// temp_month 2 means February here. The final check prints Calendar.MONTH, which is
		// zero-based, so the same date reads "2030-1-3".
		AddEvent2 add = startAdd(new Intent().putExtra("is_add_event", true).putExtra("temp_year", 2030)
				.putExtra("temp_month", 2).putExtra("temp_day", 3));
		add.findViewById(R.id.btn_time).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(9, 30);
		// Confirming the TimePickerDialog delivers 9:30 to the activity, and the date text then
		// ends with the zero-padded "09:30".
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(add.dateText.getText().toString().endsWith("09:30"));
		add.contentEdit.setText("看牙医");
		((CheckBox) add.findViewById(R.id.remind_check)).setChecked(true);
		add.findViewById(R.id.save).performClick();

		assertTrue(add.isFinishing());
		// The result intent carries the create_time array, which is used as the key to find the
		// new row.
		int[] created = shadowOf(add).getResultIntent().getIntArrayExtra("create_time");
		MApplication.dbHelper.openDatabase();
		Cursor c = MApplication.dbHelper.queryByCreateTime(created);
		assertEquals("看牙医", c.getString(c.getColumnIndex("content")));
		assertEquals(1, c.getInt(c.getColumnIndex("is_on")));
		int id = c.getInt(c.getColumnIndex("_id"));
		MApplication.dbHelper.closeDatabase();

		// Robolectric only records started services, so the test builds AlarmService itself from
		// the recorded intent and runs startCommand.
		Intent service = shadowOf(add.getApplication()).getNextStartedService();
		assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
		// The alarm shows up asynchronously. This loop polls at most 100 times at 50 ms, about 5
		// s, until one is scheduled.
		for (int i = 0; i < 100 && alarms.getScheduledAlarms().isEmpty(); i++) {
			Thread.sleep(50);
		}
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals("2030-1-3 9:30", at.get(Calendar.YEAR) + "-" + at.get(Calendar.MONTH) + "-"
				+ at.get(Calendar.DAY_OF_MONTH) + " " + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
		// The broadcast intent must carry the row's _id as alarm_id, so the receiver can find the
		// event.
		assertEquals(id, shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarm_id", -1));
	}

	/**
	 * The "add" extra stands for an entry from the widget. The statics AddEvent2.year/month/day
	 * must then hold today with a 1-based month, compared as yyyymmdd (for example 2030-02-03
	 * becomes 20300203).
	 */
	@Test
	public void addFromTheWidgetStartsOnToday() {
		startAdd(new Intent().putExtra("add", 1));
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH),
				AddEvent2.year * 10000 + AddEvent2.month * 100 + AddEvent2.day);
	}

	/**
	 * insert takes year, month, day, hour, minute, a reminder flag and the content. readEvent
	 * reads the current row of queryAll, and the month comes back as stored without padding.
	 */
	@Test
	public void readEventReadsTheColumnsOfCalTable() {
		int id = insert(2031, 7, 8, 6, 5, 1, "体检");
		MApplication.dbHelper.openDatabase();
		EventsListItem e = EventsCursorHelper.readEvent(MApplication.dbHelper.queryAll());
		MApplication.dbHelper.closeDatabase();
		assertEquals("体检 2031-7-8 6:5 id " + id, e.getTitle() + " " + e.getYear() + "-" + e.getMonth() + "-" + e.getDay()
				+ " " + e.getHour() + ":" + e.getMinute() + " id " + e.getId());
	}

	@Test
	public void listShowsEventsUnderTheirDatesAndTheFilterKeepsItsMonth() {
		// m is 1-based, like the month that insert takes.
		int y = Calendar.getInstance().get(Calendar.YEAR), m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		insert(y, m, 15, 8, 0, 0, "本月");
		// The month is February when the current month is January and January otherwise, so this
		// event never falls in the current month.
		insert(y, m == 1 ? 2 : 1, 9, 8, 0, 0, "同年");
		insert(y + 1, 3, 9, 8, 0, 0, "明年");
		ActivityController<EventsListActivity2> ctl = Robolectric.buildActivity(EventsListActivity2.class).setup();
		EventsListActivity2 list = ctl.get();
		// By default only the current month is listed. That is one header for the 15th and its
		// event.
		assertEquals("#15 本月", rows(list));

		list.findViewById(R.id.btn_filter_2).performClick();
		Dialog filter = ShadowDialog.getLatestDialog();
		filter.findViewById(R.id.solar_radio).performClick();
		filter.findViewById(R.id.ok_button).performClick();
		idle();
		// solar_radio lists every event, and the count text reports all three rows.
		assertEquals("全部事件 共3条", list.countText.getText().toString());

		list.findViewById(R.id.btn_filter_2).performClick();
		filter = ShadowDialog.getLatestDialog();
		filter.findViewById(R.id.lunar_radio).performClick();
		((WheelView) filter.findViewById(R.id.year_wheel)).setCurrentItem(y + 1 - 1901);
		filter.findViewById(R.id.ok_button).performClick();
		idle();
		assertEquals("#09 明年", rows(list));

		list.findViewById(R.id.btn_filter_2).performClick();
		filter = ShadowDialog.getLatestDialog();
		filter.findViewById(R.id.leap_radio).performClick();
		((WheelView) filter.findViewById(R.id.year_wheel)).setCurrentItem(y - 1901);
		((WheelView) filter.findViewById(R.id.month_wheel)).setCurrentItem((m == 1 ? 2 : 1) - 1);
		filter.findViewById(R.id.ok_button).performClick();
		idle();
		assertEquals("#09 同年", rows(list));

		// another screen resets the shared date to today; the list keeps the month chosen
		Robolectric.buildActivity(EventDetail2.class, new Intent().putExtra("id_key", 1)).setup();
		// pause then resume runs onResume again. The list must still show the month that the
		// filter chose, not today's month.
		ctl.pause().resume();
		assertEquals("#09 同年", rows(list));
	}

	@Test
	public void searchFindsByContentAndAnEmptySearchShowsTheListAgain() {
		int y = Calendar.getInstance().get(Calendar.YEAR), m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		insert(y, m, 2, 8, 0, 0, "周会");
		insert(y + 3, 1, 1, 8, 0, 0, "年会");
		EventsListActivity2 list = Robolectric.buildActivity(EventsListActivity2.class).setup().get();
		// Rows as shown before any search, used below to check that clearing the search restores
		// them.
		String shown = rows(list);
		list.findViewById(R.id.btn_search_2).performClick();
		// The list filters as the text changes, with no confirm step. "年会" matches only the event
		// three years ahead, under its header for the 1st.
		list.searchInput.setText("年会");
		assertEquals("#01 年会", rows(list));
		// An empty query must give back exactly the rows listed before the search.
		list.searchInput.setText("");
		assertEquals(shown, rows(list));
	}

	@Test
	public void longPressThenDeleteRemovesTheCheckedEventsAndTheirAlarms() {
		int y = Calendar.getInstance().get(Calendar.YEAR), m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		// Both events are in the current month and have their reminder on. The list shows the
		// later day first, so position 1 is "删掉".
		int keep = insert(y, m, 3, 8, 0, 1, "留下"), gone = insert(y, m, 4, 8, 0, 1, "删掉");
		schedule(gone);
		EventsListActivity2 list = Robolectric.buildActivity(EventsListActivity2.class).setup().get();
		StickyListHeadersListView view = list.eventList;
		assertEquals("#04 删掉 #03 留下", rows(list));
		// Long-pressing position 1 switches the list into edit mode.
		view.getOnItemLongClickListener().onItemLongClick(view, null, 1, 1);
		assertTrue(list.editMode);
		// Clicking the row in edit mode checks it, and the counter then reads "(1)".
		view.performItemClick(view.getAdapter().getView(1, null, view), 1, 1);
		assertEquals("(1)", list.selectedCountText.getText().toString());
		list.findViewById(R.id.delete_3).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(list.editMode);
		assertEquals("#03 留下", rows(list));
		// The deleted row is gone and the kept row remains. The alarm registered for the deleted
		// id has been cancelled.
		assertNull(row(gone));
		assertEquals(keep, row(keep).getInt(0));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	/**
	 * Clicks adapter position 1, the first event under the first header. Callers must seed one
	 * event in the current month so that this row is theirs, and the started intent must carry its
	 * id as id_key.
	 */
	EventDetail2 openDetail(int id) {
		EventsListActivity2 list = Robolectric.buildActivity(EventsListActivity2.class).setup().get();
		list.eventList.performItemClick(null, 1, 1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(id, open.getIntExtra("id_key", -1));
		return Robolectric.buildActivity(EventDetail2.class, open).setup().get();
	}

	@Test
	public void tappingARowOpensTheDetailAndEditChangesContentAndTime() {
		int y = Calendar.getInstance().get(Calendar.YEAR), m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		// For example the 27th gives 28, the 28th gives 1 and the 31st gives 4. The result stays
		// within 1..28 and never equals the current day.
		int d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1; // 不是今天
		int id = insert(y, m, d, 7, 0, 1, "晨跑");
		EventDetail2 detail = openDetail(id);
		assertEquals("晨跑 提醒时间 07:00", detail.contentText.getText() + " " + detail.alarmTimeText.getText());

		detail.findViewById(R.id.btn_edit).performClick();
		// The edit screen opens from the intent that btn_edit started, and it is prefilled with
		// the event's content.
		AddEvent2 edit = Robolectric.buildActivity(AddEvent2.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("晨跑", edit.contentEdit.getText().toString());
		edit.contentEdit.setText("夜跑");
		// The time is set by calling onTimeSet directly rather than through a dialog.
		edit.onTimeSet(null, 21, 15);
		idle();
		// 日期选择框从事件那天起：不转轮子点确定，日子不变
		edit.findViewById(R.id.selected_date).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		idle();
		edit.findViewById(R.id.save).performClick();
		Cursor c = row(id);
		// Content and time change while alarm_day stays at d.
		assertEquals("夜跑 " + d + " 21:15", c.getString(c.getColumnIndex("content")) + " " + c.getInt(c.getColumnIndex("alarm_day"))
				+ " " + c.getInt(c.getColumnIndex("alarm_hour")) + ":" + c.getInt(c.getColumnIndex("alarm_minute")));
	}

	/**
	 * In EventDetail2, btn_remind opens a dialog, and its ok_button deletes the row and cancels
	 * the alarm registered for that id.
	 */
	@Test
	public void deleteInTheDetailRemovesTheEventAndItsAlarm() {
		int y = Calendar.getInstance().get(Calendar.YEAR), m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int id = insert(y, m, 6, 7, 0, 1, "交房租");
		schedule(id);
		EventDetail2 detail = openDetail(id);
		detail.findViewById(R.id.btn_remind).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		idle();
		assertTrue(detail.isFinishing());
		assertNull(row(id));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	/**
	 * btn_delete in EventDetail2 marks the event done without deleting it. It sets state 1 and
	 * is_on 0, cancels the alarm and finishes the activity.
	 */
	@Test
	public void finishInTheDetailMarksItDoneAndTurnsItsAlarmOff() {
		int y = Calendar.getInstance().get(Calendar.YEAR), m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int id = insert(y, m, 7, 7, 0, 1, "还书");
		schedule(id);
		EventDetail2 detail = openDetail(id);
		detail.findViewById(R.id.btn_delete).performClick();
		assertTrue(detail.isFinishing());
		Cursor c = row(id);
		assertEquals("state 1 is_on 0", "state " + c.getInt(c.getColumnIndex("state")) + " is_on " + c.getInt(c.getColumnIndex("is_on")));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}
}
