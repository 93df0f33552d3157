/*
 * Uses the tapped view's Integer tag as the new current tab and redraws the tabs, so each tab view
 * needs such a tag.
 */
package com.ixtevio.calendar.activity;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final TabActivity activity;

	TabClickListener(TabActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.currentTab = ((Integer) view.getTag()).intValue();
		activity.updateTabs();
	}
}
