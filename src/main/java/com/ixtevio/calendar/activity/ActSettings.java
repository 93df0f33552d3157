/*
 * Shows the settings as clickable rows and keeps their icons and labels in step with
 * AppPreferences. Every row click goes to onClick. A toggle there flips the stored value and
 * commits it, and the display-related ones also broadcast the REFRESH intent. showSettings then
 * redraws all rows from the stored values. onResume also calls showSettings, so a ringtone chosen
 * in AlarmMusicPicker shows when this screen returns.
 */
package com.ixtevio.calendar.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.DrawableIds;

/**
 * 设置：每周起始日、节日显示、小部件月份背景、启动默认页、提醒振动和铃声。
 */
public class ActSettings extends BaseActivity {
	ImageView weekImage, monthFlagImage, vibrateImage;
	TextView holidayText, tabText, ringText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		weekImage = (ImageView) findViewById(R.id.week_first_day_img);
		monthFlagImage = (ImageView) findViewById(R.id.month_flag_img);
		vibrateImage = (ImageView) findViewById(R.id.vibrate_img);
		holidayText = (TextView) findViewById(R.id.holiday_show_value);
		tabText = (TextView) findViewById(R.id.default_tab_value);
		ringText = (TextView) findViewById(R.id.ring_value);
		int[] rows = { R.id.week_first_day_row, R.id.holiday_show_row, R.id.month_flag_row,
				R.id.default_tab_row, R.id.vibrate_row, R.id.ring_row };
		for (int id : rows)
			findViewById(id).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showSettings();
	}

	void showSettings() {
		AppPreferences p = AppPreferences.getInstance();
		// The stored week_first_day and month_flag_bg values index the icon arrays directly. They
		// must stay 0 or 1, and the toggles in onClick only flip between those two.
		weekImage.setImageResource(DrawableIds.weekFirstDayIcons[p.getInt("week_first_day", 0)]);
		monthFlagImage.setImageResource(DrawableIds.monthFlagIcons[p.getInt("month_flag_bg", 0)]);
		vibrateImage.setImageResource(DrawableIds.vibrateIcons[p.getBoolean("alarm_settings_vabtate") ? 1 : 0]);
		// Holiday display is stored as 0 or 2. A stored 2 picks the second label, and any other
		// value picks the first.
		holidayText.setText(getResources().getStringArray(R.array.settings_holiday_show)[p.getInt("setting_holiday_show", 0) == 2 ? 1 : 0]);
		tabText.setText(getResources().getStringArray(R.array.settings_tab_names)[p.getInt("default_open_tab_item", 0)]);
		// The default label stays unless the stored ringtone URI resolves to a row. A null
		// preference skips the query, and a null or empty cursor leaves the default.
		ringText.setText(R.string.settings_ring_default);
		String ring = p.getString("alarm_settings_rings_uri", null);
		Cursor c = ring == null ? null : getContentResolver().query(Uri.parse(ring), new String[] { "title" }, null, null, null);
		if (c != null) {
			if (c.moveToFirst())
				ringText.setText(c.getString(0));
			c.close();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		AppPreferences p = AppPreferences.getInstance();
		switch (view.getId()) {
		case R.id.week_first_day_row:
			// 1 - value flips 0 to 1 and 1 to 0.
			p.putInt("week_first_day", 1 - p.getInt("week_first_day", 0)).commit();
			// 星期名数组随起始日而变，须重新载入
			MApplication.loadStringArrays(getResources());
			sendBroadcast(new Intent("com.ixtevio.calendar.REFRESH"));
			break;
		case R.id.holiday_show_row:
			// A stored 2 becomes 0, and any other value becomes 2.
			p.putInt("setting_holiday_show", p.getInt("setting_holiday_show", 0) == 2 ? 0 : 2).commit();
			sendBroadcast(new Intent("com.ixtevio.calendar.REFRESH"));
			break;
		case R.id.month_flag_row:
			p.putInt("month_flag_bg", 1 - p.getInt("month_flag_bg", 0)).commit();
			sendBroadcast(new Intent("com.ixtevio.calendar.REFRESH"));
			break;
		case R.id.vibrate_row:
			// No REFRESH broadcast is sent for this setting.
			p.putBoolean("alarm_settings_vabtate", !p.getBoolean("alarm_settings_vabtate")).commit();
			break;
		case R.id.ring_row:
			startActivity(new Intent(this, AlarmMusicPicker.class));
			break;
		case R.id.default_tab_row:
			// The dialog preselects the stored tab. The showSettings call after the switch runs
			// before the user picks, so DefaultTabListener redraws the rows itself.
			new AlertDialog.Builder(this).setTitle(R.string.settings_default_tab).setSingleChoiceItems(
					R.array.settings_tab_names, p.getInt("default_open_tab_item", 0),
					new DefaultTabListener()).show();
			break;
		}
		// Runs after every click, including the rows that only open a screen or a dialog.
		showSettings();
	}

	/** 启动标签的单选框：存下所选，关框，刷新设置行 */
	final class DefaultTabListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			// which is the index of the picked entry in settings_tab_names, stored under the key
			// TabActivity reads to choose its starting tab.
			AppPreferences.putInt("default_open_tab_item", which).commit();
			dialog.dismiss();
			showSettings();
		}
	}
}
