/*
 * Shows the remind time and content of the event whose id arrives as alarm_id, read through the
 * shared CalendarDao. onCreate and onNewIntent both go through showEvent, so an alarm that reaches
 * an already open screen replaces what it shows. Closing tears down the alert state before
 * finishing.
 */
package com.ixtevio.calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.AlarmWakeLock;
import com.ixtevio.calendar.util.ClearAllReceiver;
import com.ixtevio.calendar.util.KeyguardHelper;
import com.ixtevio.calendar.util.NotificationHelper;

/**
 * 提醒界面：显示到时的事件（extra "alarm_id"），关闭时停止提醒。
 */
public class AlarmAlert extends Activity implements View.OnClickListener {
	TextView timeText, contentText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_alert);
		timeText = (TextView) findViewById(R.id.alarm_time);
		contentText = (TextView) findViewById(R.id.alarm_content);
		findViewById(R.id.btn_close).setOnClickListener(this);
		// 锁屏时也能看到提醒
		KeyguardHelper.disableKeyguard2(this);
		showEvent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the event being shown.
		setIntent(intent);
		showEvent(intent);
	}

	private void showEvent(Intent intent) {
		// If no row is found, the time stays empty and the default note is shown.
		String time = "", content = getString(R.string.alerts_default_note);
		CalendarDao dao = MApplication.getDbHelper();
		dao.openDatabase();
		// A missing alarm_id becomes -1.
		Cursor c = dao.queryById(intent.getIntExtra("alarm_id", -1));
		if (c != null) {
			// Time is zero-padded, so hour 7 and minute 3 show as 07:03.
			time = String.format("%02d:%02d", c.getInt(c.getColumnIndex("alarm_hour")),
					c.getInt(c.getColumnIndex("alarm_minute")));
			content = c.getString(c.getColumnIndex("content"));
			c.close();
		}
		dao.closeDatabase();
		timeText.setText(time);
		contentText.setText(content);
	}

	@Override
	public void onClick(View v) {
		// 停止循环的铃声通知，恢复锁屏，释放唤醒锁，取消五分钟后的清理
		NotificationHelper.cancelAllNotifications(this);
		KeyguardHelper.reenableKeyguard();
		AlarmWakeLock.release();
		ClearAllReceiver.cancelAlarm(this);
		finish();
	}
}
