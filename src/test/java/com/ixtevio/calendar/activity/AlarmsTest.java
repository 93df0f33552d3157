/*
 * Tests the alarm path end to end against rows added with insert and returned with their _id. The
 * DAO's active-alarm query must rank rows by full date and time. The receiver, given a row id,
 * must post notification 1, hold a wake lock and start AlarmAlert. Closing that screen must clear
 * the notification, release the lock and leave no alarm scheduled.
 */
package com.ixtevio.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixtevio.calendar.activity.ViewsTestData.insert;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.receiver.ReceiverToCallAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
	@Test
	public void activeAlarmsCompareTheWholeDateAndTime() {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// next year's 1 January 00:00 is later than now although each of its fields but the year is smaller
		int next = insert(year + 1, 1, 1, 0, 0, 1, "明年");
		// Last year's 31 December 23:59 is in the past although every field but the year is larger
		// than next year's 1 January 00:00.
		insert(year - 1, 12, 31, 23, 59, 1, "去年");
		// In the future but with 0 as the sixth argument, so the query must leave it out along
		// with the past row.
		insert(year + 1, 6, 1, 12, 0, 0, "不提醒");
		CalendarDao dao = MApplication.dbHelper;
		dao.openDatabase();
		Cursor c = dao.queryActiveAlarms();
		// Exactly one of the three rows counts as active: the future one whose sixth argument is
		// 1.
		assertEquals(1, c.getCount());
		assertEquals(next, c.getInt(c.getColumnIndex("_id")));
		c.close();
		dao.closeDatabase();
	}

	@Test
	public void atTheAlarmTimeTheNotificationRingsAndTheAlarmScreenShowsTheEventUntilClosed() {
		int id = insert(2030, 5, 6, 7, 8, 1, "吃药");
		Application app = RuntimeEnvironment.getApplication();
		// The receiver is called directly with the row's id under "alarm_id", as the alarm
		// broadcast would deliver it.
		new ReceiverToCallAlarm().onReceive(app, new Intent().putExtra("alarm_id", id));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(1);
		// Both flags and no others: the sound repeats until the notification is dismissed, and a
		// tap dismisses it.
		assertEquals(Notification.FLAG_INSISTENT | Notification.FLAG_AUTO_CANCEL, n.flags);
		assertEquals("事件提醒时间到了", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		// The alert screen is built from the intent the receiver started, so it reads the same
		// alarm_id.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(app).getNextStartedActivity()).setup().get();
		// The row's 7 and 8 come back zero-padded as "07:08", followed by the event text.
		assertEquals("07:08 吃药", alert.timeText.getText() + " " + alert.contentText.getText());
		alert.findViewById(R.id.btn_close).performClick();
		assertTrue(alert.isFinishing());
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// the clean-up five minutes later is no longer due
		assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
	}
}
