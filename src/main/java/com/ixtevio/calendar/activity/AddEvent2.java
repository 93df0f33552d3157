/*
 * Adds a new calendar event or edits one passed in the intent extras, then saves it through
 * mCalendarDBAdapter. onCreate snapshots the shared BaseActivity date before super.onCreate, reads
 * the event's date and remind time into this class's fields, and puts the shared date back
 * afterwards. The date picker and onTimeSet both report through handler, an AddEventHandler. save
 * writes the event and broadcasts REFRESH. It starts AlarmService when the reminder is on, then
 * finishes.
 */
package com.ixtevio.calendar.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.bean.IndexBean;
import com.ixtevio.calendar.dialog.DatePickerDialog;
import com.ixtevio.calendar.dialog.LinkagePickerResult;
import com.ixtevio.calendar.receiver.ReceiverToCallAlarm;
import com.ixtevio.calendar.util.DateStrings;
import com.ixtevio.calendar.util.LunarCalendar;

import java.util.Calendar;

/**
 * 添加（is_add_event 为 true）或编辑事件：日期、时间、内容、是否提醒。
 */
public class AddEvent2 extends BaseActivity implements TimePickerDialog.OnTimeSetListener {
	/** 本界面自己的日期；各界面共用的 BaseActivity.year/month/day 被 super.onCreate 设成今天，读完 intent 后还原 */
	static int year, month, day;
	TextView dateText;
	ImageView lunarIcon;
	boolean lunarChecked;
	/** 提醒的时、分 */
	int linkageFirst, linkageSecond;
	CheckBox remindCheck;
	EditText contentEdit;
	boolean isAdd;
	int eventId;
	Handler handler = new AddEventHandler(this);

	/**
	 * The two leading spaces separate the time from the date. Hour 9 and minute 5 give "  09:05".
	 */
	String getTimeText() {
		return String.format("  %02d:%02d", linkageFirst, linkageSecond);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Captured before super.onCreate changes the shared date, and written back at the end of
		// onCreate.
		int shownYear = BaseActivity.year, shownMonth = BaseActivity.month, shownDay = BaseActivity.day;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_event);
		dateText = (TextView) findViewById(R.id.selected_date);
		lunarIcon = (ImageView) findViewById(R.id.solar_or_lunar);
		remindCheck = (CheckBox) findViewById(R.id.remind_check);
		contentEdit = (EditText) findViewById(R.id.add_event_content);
		dateText.setOnClickListener(this);
		findViewById(R.id.btn_time).setOnClickListener(this);
		findViewById(R.id.save).setOnClickListener(this);
		Intent in = getIntent();
		isAdd = in.getBooleanExtra("is_add_event", true);
		((TextView) findViewById(R.id.tv_title)).setText(isAdd ? R.string.events_add : R.string.events_edit_title);
		if (isAdd) {
			// 从小部件打开时没有日期，用今天
			year = in.getIntExtra("temp_year", BaseActivity.year);
			month = in.getIntExtra("temp_month", BaseActivity.month);
			day = in.getIntExtra("temp_day", BaseActivity.day);
			// A new event's remind time defaults to the current hour and minute.
			Calendar now = Calendar.getInstance();
			linkageFirst = now.get(Calendar.HOUR_OF_DAY);
			linkageSecond = now.get(Calendar.MINUTE);
		} else {
			// Edit mode requires the alarm_time DateBean extra.
			DateBean alarm = (DateBean) in.getParcelableExtra("alarm_time");
			year = alarm.getYear();
			month = alarm.getMonth();
			day = alarm.getDay();
			linkageFirst = alarm.getHour();
			linkageSecond = alarm.getMinute();
			// -1 when id_key is absent.
			eventId = in.getIntExtra("id_key", -1);
			// Only alarm_state 1 checks the box.
			remindCheck.setChecked(in.getIntExtra("alarm_state", 0) == 1);
			contentEdit.setText(in.getStringExtra("content_key"));
		}
		BaseActivity.year = shownYear;
		BaseActivity.month = shownMonth;
		BaseActivity.day = shownDay;
		dateText.setText(DateStrings.formatLunarDate(year, month, day, "     ") + getTimeText());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.selected_date: {
			// 选择框从 MApplication 的日期起：给它本界面的日期，打开后还原
			int[] shown = { MApplication.currentYear, MApplication.currentMonth, MApplication.currentDay };
			// The dialog is built and shown between the two changeDate calls, so only its starting
			// date sees this screen's date.
			changeDate(year, month, day);
			new DatePickerDialog(this, R.layout.date_full_picker_dialog, handler).show();
			changeDate(shown[0], shown[1], shown[2]);
		}
			break;
		case R.id.btn_time:
			new TimePickerDialog(this, this, linkageFirst, linkageSecond, true).show();
			break;
		case R.id.save:
			save();
			break;
		}
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		handler.obtainMessage(2, new LinkagePickerResult(hourOfDay, minute, lunarChecked)).sendToTarget();
		// 消息按顺序处理：时间存下后，100 号消息重写日期和时间
		handler.obtainMessage(100, new DateBean(year, month, day, 0, 0)).sendToTarget();
	}

	void save() {
		// Passes the weekday computed from the chosen date and the remind hour. The minute is set
		// separately.
		DateBean alarm = new DateBean(year, month, day, LunarCalendar.calcWeekday(year, month, day), linkageFirst);
		alarm.setMinute(linkageSecond);
		// The reminder flag is stored as 1 for on and 0 for off.
		IndexBean on = new IndexBean(remindCheck.isChecked() ? 1 : 0);
		String content = contentEdit.getText().toString();
		mCalendarDBAdapter.openDatabase();
		if (isAdd) {
			Calendar c = Calendar.getInstance();
			// Calendar.MONTH is zero-based, hence the + 1. In March, created[1] is 3.
			int[] created = { c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
					c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND) };
			// The creation stamp passes 0 in the slot where the alarm passes a weekday.
			DateBean create = new DateBean(created[0], created[1], created[2], 0, created[3]);
			create.setMinute(created[4]);
			create.setSecond(created[5]);
			// insertEvent closes the database itself
			mCalendarDBAdapter.insertEvent(create, alarm, on, null, content);
			// Returns the creation time array to the caller as create_time.
			setResult(RESULT_OK, new Intent().putExtra("create_time", created));
		} else {
			mCalendarDBAdapter.updateEvent(eventId, alarm, on, content);
			// updateEvent leaves the database open, unlike insertEvent, so it is closed here.
			mCalendarDBAdapter.closeDatabase();
			// Turning the reminder off while editing cancels any alarm scheduled for this id.
			if (on.getValue() == 0) {
				ReceiverToCallAlarm.cancel(this, eventId);
			}
		}
		sendBroadcast(new Intent("com.ixtevio.calendar.REFRESH"));
		// Runs for both new and edited events whose reminder is on.
		if (on.getValue() == 1) {
			startService(new Intent(this, com.ixtevio.calendar.services.AlarmService.class));
		}
		finish();
	}
}
