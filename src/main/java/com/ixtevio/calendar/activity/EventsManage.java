/*
 * Offers three database actions, backup, restore and export, each on a themed row with a
 * description and a button. onClick sends each button to DatabaseBackup: backup and restore show
 * the message string they return in a long toast, while export gets this activity as context and
 * shows nothing itself. onResume applies theme drawables, colors and the title, then reports to
 * StatsAgent, paired with the report in onPause.
 */
package com.ixtevio.calendar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.stats.agent.StatsAgent;
import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.DatabaseBackup;

public class EventsManage extends BaseActivity {

	LinearLayout rootLayout;
	RelativeLayout headerLayout;
	TextView titleText;
	RelativeLayout backupItem, restoreItem, clearItem;
	TextView backupDesc, restoreDesc, clearDesc;
	Button backupButton, restoreButton, clearButton;

	@Override
	public void onClick(View v) {
		// The base class handles the click first; the switch then acts only on the ids below and
		// ignores any other.
		super.onClick(v);
		String result;
		switch (v.getId()) {
		case R.id.btn_backup:
			result = DatabaseBackup.backupDatabase();
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
			break;
		case R.id.btn_restore:
			// EventsListActivity2 and EventDetail2 reread the database on each resume, so they
			// show whatever the restore left there when the user returns to them.
			result = DatabaseBackup.restoreDatabase();
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
			break;
		// The third row's button, held in clearButton, runs exportEvents rather than a clear.
		case R.id.btn_empty_4:
			DatabaseBackup.exportEvents(this);
			break;
		case R.id.msg_or_note_3:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage);
		rootLayout = (LinearLayout) findViewById(R.id.layout_root);
		headerLayout = (RelativeLayout) findViewById(R.id.layout_header);
		titleText = (TextView) findViewById(R.id.tv_title);

		backupItem = (RelativeLayout) findViewById(R.id.rl_backup);
		restoreItem = (RelativeLayout) findViewById(R.id.rl_restore);
		clearItem = (RelativeLayout) findViewById(R.id.rl_clear);

		backupDesc = (TextView) findViewById(R.id.tv_backup);
		restoreDesc = (TextView) findViewById(R.id.tv_restore);
		clearDesc = (TextView) findViewById(R.id.tv_clear);

		backupButton = (Button) findViewById(R.id.btn_backup);
		restoreButton = (Button) findViewById(R.id.btn_restore);
		clearButton = (Button) findViewById(R.id.btn_empty_4);

		backupButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Theme resources are applied on every resume so a theme change shows on return; the three
		// rows share the same drawables and color lists.
		rootLayout.setBackgroundDrawable(getThemeDrawable(R.drawable.content_background));
		headerLayout.setBackgroundColor(mThemeColor);
		titleText.setTextColor(getThemeColorStateList(R.color.white));

		backupItem.setBackgroundDrawable(getThemeDrawable(R.drawable.manage_item));
		restoreItem.setBackgroundDrawable(getThemeDrawable(R.drawable.manage_item));
		clearItem.setBackgroundDrawable(getThemeDrawable(R.drawable.manage_item));

		backupDesc.setTextColor(getThemeColorStateList(R.color.manage_desc_color));
		restoreDesc.setTextColor(getThemeColorStateList(R.color.manage_desc_color));
		clearDesc.setTextColor(getThemeColorStateList(R.color.manage_desc_color));

		backupButton.setTextColor(getThemeColorStateList(R.color.manage_button_color));
		restoreButton.setTextColor(getThemeColorStateList(R.color.manage_button_color));
		clearButton.setTextColor(getThemeColorStateList(R.color.manage_button_color));

		backupButton.setBackgroundDrawable(getThemeDrawable(R.drawable.btn_date_select));
		restoreButton.setBackgroundDrawable(getThemeDrawable(R.drawable.btn_date_select));
		clearButton.setBackgroundDrawable(getThemeDrawable(R.drawable.btn_date_select));
		
		titleText.setText(getString(R.string.title_manage_events));
		StatsAgent.onResume(this);
	}

}
