/*
 * Shows one event, read by id from the database, and offers edit, remind and delete actions.
 * onCreate binds views and takes the id from the "id_key" extra; onResume reloads the row into the
 * alarm and creation date beans, the content and the alarm switch, then fills the text and applies
 * theme resources, so changes made in AddEvent2 show on return. Edit passes the loaded values to
 * AddEvent2, remind opens a ConfirmDialog given this activity's handler, and delete marks the
 * event done, disables its alarm, cancels the matching system alarm and closes the screen.
 */
package com.ixtevio.calendar.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.bean.IndexBean;
import com.ixtevio.calendar.dialog.ConfirmDialog;
import com.ixtevio.calendar.receiver.ReceiverToCallAlarm;

public class EventDetail2 extends BaseActivity {

	LinearLayout detailContainer;
	RelativeLayout headerLayout;
	RelativeLayout contentLayout;
	TextView titleText;
	TextView contentText;
	TextView dateText;
	TextView labelText;
	TextView alarmTimeText;
	Button editButton, remindButton, deleteButton;
	int eventId, eventState;
	DateBean alarmDate, createDate;
	IndexBean alarmSetting;
	String content;
	private AlarmManager alarmManager;

	Handler handler = new DetailHandler(this);

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_edit:
			Intent intent = new Intent(this, AddEvent2.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("is_add_event", false);
			bundle.putInt("id_key", eventId);
			// The values sent are those from the last onResume load, so the editor opens with the
			// row's current alarm switch, content and dates; "is_add_event" false marks this as an
			// edit of eventId.
			bundle.putInt("alarm_state", alarmSetting.getValue());
			bundle.putString("content_key", content);
			bundle.putParcelable("alarm_time", alarmDate);
			bundle.putParcelable("create_date", createDate);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.btn_remind:
			ConfirmDialog dialog = new ConfirmDialog(this, eventId, -1, handler);
			dialog.markRefreshed();
			dialog.show();
			break;
		case R.id.btn_delete:
			try {
				mCalendarDBAdapter.openDatabase();
				// Both updates run with the database open, and the finally block closes it even
				// when one throws; a failure is only logged, and the system alarm is still
				// cancelled below.
				mCalendarDBAdapter.markDone(eventId);
				mCalendarDBAdapter.disableAlarm(eventId);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mCalendarDBAdapter.closeDatabase();
			}
			// Cancel the alarm registered for this event
			Intent alarmIntent = new Intent(this, ReceiverToCallAlarm.class);
			alarmIntent.putExtra("alarm_id", eventId);
			// An alarm is cancelled only if its PendingIntent matches: the same request code, here
			// the event id, and an intent to the same receiver; extras such as "alarm_id" are not
			// part of the match.
			PendingIntent pi = PendingIntent.getBroadcast(this, eventId, alarmIntent, 0);
			alarmManager.cancel(pi);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail2);
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		contentLayout = (RelativeLayout) findViewById(R.id.layout_root);
		headerLayout = (RelativeLayout) findViewById(R.id.layout_header);
		titleText = (TextView) findViewById(R.id.tv_title);
		labelText = (TextView) findViewById(R.id.tv_label);
		dateText = (TextView) findViewById(R.id.tv_date);
		contentText = (TextView) findViewById(R.id.tv_content);
		alarmTimeText = (TextView) findViewById(R.id.tv_alarm);
		detailContainer = (LinearLayout) findViewById(R.id.layout_detail);
		editButton = (Button) findViewById(R.id.btn_edit);
		remindButton = (Button) findViewById(R.id.btn_remind);
		deleteButton = (Button) findViewById(R.id.btn_delete);
		editButton.setOnClickListener(this);
		remindButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		alarmDate = new DateBean();
		createDate = new DateBean();
		alarmSetting = new IndexBean();
		// Without extras this line throws, so every caller must supply "id_key", as
		// EventsListActivity2 does.
		eventId = getIntent().getExtras().getInt("id_key");
	}

	@Override
	protected void onResume() {
		super.onResume();
		titleText.setText(R.string.label_event_detail);
		try {
			mCalendarDBAdapter.openDatabase();
			Cursor cursor = mCalendarDBAdapter.queryById(eventId);
			// If no row has this id, moveToFirst returns false and the first getInt throws; the
			// catch only logs it, so the beans and fields keep their earlier values.
			cursor.moveToFirst();
			alarmDate.setYear(cursor.getInt(cursor.getColumnIndex("alarm_year")));
			alarmDate.setMonth(cursor.getInt(cursor.getColumnIndex("alarm_month")));
			alarmDate.setDay(cursor.getInt(cursor.getColumnIndex("alarm_day")));
			alarmDate.setWeek(cursor.getInt(cursor.getColumnIndex("alarm_week")));
			alarmDate.setHour(cursor.getInt(cursor.getColumnIndex("alarm_hour")));
			alarmDate.setMinute(cursor.getInt(cursor.getColumnIndex("alarm_minute")));
			content = cursor.getString(cursor.getColumnIndex("content"));
			eventState = cursor.getInt(cursor.getColumnIndex("state"));
			alarmSetting.setValue(cursor.getInt(cursor
					.getColumnIndex("is_on")));
			createDate.setYear(cursor.getInt(cursor.getColumnIndex("create_year")));
			createDate.setMonth(cursor.getInt(cursor.getColumnIndex("create_month")));
			createDate.setDay(cursor.getInt(cursor.getColumnIndex("create_day")));
			createDate.setHour(cursor.getInt(cursor.getColumnIndex("create_hour")));
			createDate.setMinute(cursor.getInt(cursor.getColumnIndex("create_minute")));
			createDate.setSecond(cursor.getInt(cursor.getColumnIndex("create_second")));
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mCalendarDBAdapter.closeDatabase();
		}

		// The date line shows the alarm's year, month and day, not the creation date.
		dateText.setText(getString(R.string.alarm_time3, alarmDate.getYear(), alarmDate.getMonth(), alarmDate.getDay()));
		contentText.setText(content);
		// An is_on value of 1 shows the alarm hour and minute; any other value shows the
		// closed-alarm hint.
		alarmTimeText.setText(alarmSetting.getValue() == 1 ? getString(
				R.string.hint_alarm_open, alarmDate.getHour(), alarmDate.getMinute())
				: getString(R.string.hint_close_alarm));
		
		// Only state 1 changes the delete button; for any other state it keeps its look from the
		// layout.
		if (eventState == 1) {
			deleteButton.setEnabled(false);
			deleteButton.setText(R.string.btn_deleted);
		}
		
		// Theme resources are applied on each resume, so a theme changed elsewhere shows when
		// returning.
		contentLayout.setBackgroundDrawable(getThemeDrawable(R.drawable.content_background));
		headerLayout.setBackgroundColor(mThemeColor);
		titleText.setTextColor(getColorInt(R.color.white));
		dateText.setTextColor(getThemeColorStateList(R.color.date_color));
		labelText.setTextColor(getThemeColorStateList(R.color.details_label_color));
		contentText.setTextColor(getThemeColorStateList(R.color.details_content_color));
		alarmTimeText.setTextColor(getThemeColorStateList(R.color.alarm_setting_color));
		labelText.setBackgroundDrawable(getThemeDrawable(R.drawable.details_label_background));
		detailContainer.setBackgroundDrawable(getThemeDrawable(R.drawable.detail_container));
	}

}
