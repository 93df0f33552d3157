/*
 * Click handler bound to one fixed page index that moves the activity's pager to that page.
 */
package com.ixtevio.calendar.activity;

import android.view.View;

public final class PageSwitchListener implements View.OnClickListener {
	final AstroActivity owner;
	private int page = 0;

	public PageSwitchListener(AstroActivity owner, int page) {
		this.owner = owner;
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		owner.pager.setCurrentItem(page);
	}
}
