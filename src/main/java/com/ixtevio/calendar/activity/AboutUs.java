/*
 * Shows the about screen, filling the version text view with the installed package's versionName
 * through the about_version format string.
 */
package com.ixtevio.calendar.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtevio.calendar.R;

/**
 * 关于：应用名、版本号和一段简介。
 */
public class AboutUs extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		// Stays empty if the package lookup fails, so the format string still gets a value.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.version)).setText(getString(R.string.about_version, version));
	}
}
