/*
 * Shows the theme hint dialog and records under theme_first_dialog_show that it was shown.
 */
package com.ixtevio.calendar.activity;

import com.ixtevio.calendar.dialog.ThemeHintDialog;
import com.ixtevio.calendar.util.AppPreferences;

final class ThemeFirstDialogRunnable implements Runnable {
	final TabActivity activity;

	ThemeFirstDialogRunnable(TabActivity activity) {
		super();
		this.activity = activity;
	}

	public final void run() {
		(new ThemeHintDialog(activity)).show();
		AppPreferences.getInstance().putBoolean("theme_first_dialog_show", true).commit();
	}

}
