/*
 * Splash screen. onCreate binds the four icons and the download button and starts a LaunchLoadTask
 * with this activity. onResume sets the background and icons from theme drawables, and the back
 * key is swallowed. The button opens a download page in a browser, and the static checkFirstLaunch
 * stores first-run preferences.
 */
package com.ixtevio.calendar.activity;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * 启动页
 */

public class LaunchActivity extends BaseActivity implements View.OnClickListener {
	/** 布局 */
	FrameLayout rootLayout;
	ImageView topIcon;
	ImageView centerIcon;
	ImageView bottomIcon;
	ImageView extraIcon;
	/** 下载按钮 */
	View downloadButton;

	/**
	 * 首次启动时记下已启动过，并打开提醒振动（设置里可关）。
	 */
	static void checkFirstLaunch() {
		// The block runs only once: after first_launch_done is stored as true, later calls skip
		// it, so a later change to alarm_settings_vabtate is kept.
		if (!AppPreferences.getInstance().getBoolean("first_launch_done")) {
			AppPreferences.putBoolean("alarm_settings_vabtate", true);
			AppPreferences.putBoolean("first_launch_done", true).commit();
		}
	}

	@Override
	public void onClick(View view) {
		// startActivity throws when no installed app handles ACTION_VIEW for the URI. That is
		// caught here and reported with a toast instead of crashing.
		try {
			Uri uri = Uri
					.parse("http://sc.hiapk.com/Download.apsx?aid=51&sc=1");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e) {
			// 手机没有安装浏览器
			Toast.makeText(this, "您的设备没有浏览器！",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		rootLayout = (FrameLayout) findViewById(R.id.rootlayout);
		topIcon = (ImageView) findViewById(R.id.image1);
		centerIcon = (ImageView) findViewById(R.id.image2);
		bottomIcon = (ImageView) findViewById(R.id.image3);
		extraIcon = (ImageView) findViewById(R.id.image4);
		downloadButton = findViewById(R.id.version_button);
		downloadButton.setOnClickListener(this);
		// The task is executed asynchronously and receives the activity, so onCreate returns
		// without waiting for it.
		LaunchLoadTask task = new LaunchLoadTask(this);
		task.execute();
	}

	/**
	 * 不能使用退出键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press. Any other key falls through to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		rootLayout.setBackgroundDrawable(getThemeDrawable(R.drawable.bg_mould));
		topIcon.setImageDrawable(getThemeDrawable(
				R.drawable.liuhao_canrao));
		centerIcon.setImageDrawable(getThemeDrawable(
				R.drawable.huang_jin));
		bottomIcon.setImageDrawable(getThemeDrawable(
				R.drawable.huang_hun_feng));
		extraIcon.setImageDrawable(getThemeDrawable(R.drawable.file_list_ic));
	}

}
