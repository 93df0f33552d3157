/*
 * Robolectric tests of the about screen, the settings screen and the alarm music picker. Songs
 * stands in for the media provider with two fixed tracks, so the picker can load and name music.
 * Settings tests click a row and then check the stored preference, the visible label and side
 * effects such as the refresh broadcast or the month grid's week start.
 */
package com.ixtevio.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixtevio.calendar.activity.ViewsTestData.idle;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.HolidayHelper;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** 手机里的两首音乐（MediaStore 的替身） */
	public static class Songs extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * MatrixCursor takes the caller's projection, and add(column, value) skips columns that
		 * are not in it.
		 */
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(columns);
			// The last path segment selects the rows. ".../media/2" yields only track 2 and
			// ".../media/1" only track 1, while any other segment yields both.
			String last = uri.getLastPathSegment();
			if (!last.equals("2"))
				c.newRow().add("_id", 1L).add("title", "晨钟").add("duration", 5000);
			if (!last.equals("1"))
				c.newRow().add("_id", 2L).add("title", "暮鼓").add("duration", 185000);
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String where, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	/** In the colour picker that is showing, touches the middle of the colour square and presses OK. */
	public static void pickSquareCentre() {
		// The latest dialog must be the colour picker AlertDialog, or the cast fails.
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		long t = SystemClock.uptimeMillis();
		// Uses the measured size, so the square must already be laid out. A single ACTION_DOWN at
		// its centre selects the colour.
		square.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
				square.getMeasuredWidth() / 2f, square.getMeasuredHeight() / 2f, 0));
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void aboutShowsTheVersion() {
		AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
		assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
	}

	@Test
	public void weekStartsOnMondayAndTheWidgetsAreTold() {
		ActSettings settings = Robolectric.buildActivity(ActSettings.class).setup().get();
		settings.findViewById(R.id.week_first_day_row).performClick();
		assertEquals(1, AppPreferences.getInstance().getInt("week_first_day", 0));
		// After the click the week first-day preference is 1, so the day names start with Monday.
		assertEquals("一", MApplication.weekDayNames[0]);
		assertEquals(R.drawable.first_day_of_week_monday, shadowOf(settings.weekImage.getDrawable()).getCreatedFromResId());
		assertEquals("com.ixtevio.calendar.REFRESH",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		MonthView month = Robolectric.buildActivity(MonthView.class).setup().get();
		// DAY_OF_WEEK is 1 for Sunday, so Sunday maps to (1+5)%7 = 6 and Monday to 0. That is
		// today's column in a Monday-first grid.
		assertEquals((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7, month.todayCellIndex % 7);
	}

	@Test
	public void festivalLabelsTurnOff() {
		ActSettings settings = Robolectric.buildActivity(ActSettings.class).setup().get();
		// October 1, 2025 counts as a holiday before the toggle and not after it. The stored value
		// becomes 2.
		assertTrue(HolidayHelper.getDayInfo(2025, 10, 1).holiday);
		settings.findViewById(R.id.holiday_show_row).performClick();
		assertFalse(HolidayHelper.getDayInfo(2025, 10, 1).holiday);
		assertEquals(2, AppPreferences.getInstance().getInt("setting_holiday_show", 0));
		assertEquals("不显示", settings.holidayText.getText().toString());
	}

	@Test
	public void reminderVibratesAndRingsTheChosenMusic() {
		// Registers Songs under the "media" authority, so media content URIs resolve to it.
		Robolectric.setupContentProvider(Songs.class, "media");
		ActSettings settings = Robolectric.buildActivity(ActSettings.class).setup().get();
		settings.findViewById(R.id.vibrate_row).performClick();
		assertTrue(AppPreferences.getInstance().getBoolean("alarm_settings_vabtate"));
		assertEquals("系统默认", settings.ringText.getText().toString());
		settings.findViewById(R.id.ring_row).performClick();
		Intent pick = shadowOf(settings).getNextStartedActivity();
		AlarmMusicPicker picker = Robolectric.buildActivity(AlarmMusicPicker.class, pick).setup().get();
		// The picker loads asynchronously. This loop polls at most 50 times at 20 ms until both
		// songs are listed.
		for (int i = 0; i < 50 && picker.musicListView.getCount() < 2; i++) {
			SystemClock.sleep(20);
			idle();
		}
		ListView list = picker.musicListView;
		Uri second = Uri.parse("content://media/external/audio/media/2");
		// ShadowMediaPlayer needs media info registered for a data source before it can play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(picker, second), new ShadowMediaPlayer.MediaInfo(185000, 0));
		list.measure(480, 800);
		// Measure and layout create the child views, so getChildAt(1) exists for the click.
		list.layout(0, 0, 480, 800);
		// Position 1 with id 2 is the second song.
		list.performItemClick(list.getChildAt(1), 1, 2L);
		assertEquals(2L, picker.playingMusicId);
		picker.findViewById(R.id.music_ok).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(second.toString(), AppPreferences.getInstance().getString("alarm_settings_rings_uri", null));
		// Calling onResume directly makes the settings screen read the stored URI again and show
		// that song's title.
		settings.onResume();
		assertEquals("暮鼓", settings.ringText.getText().toString());
	}
}
