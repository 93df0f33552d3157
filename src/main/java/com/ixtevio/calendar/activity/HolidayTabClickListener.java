/*
 * Keeps a fixed page index and moves the owner's pager to it on each click.
 */
package com.ixtevio.calendar.activity;

import android.view.View;

/**
 * 节日列表的阳历/农历标签：切到对应的页。
 */
final class HolidayTabClickListener implements View.OnClickListener {
	final HolidayListActivity owner;
	private final int page;

	HolidayTabClickListener(HolidayListActivity owner, int page) {
		this.owner = owner;
		this.page = page;
	}

	public final void onClick(View v) {
		owner.pager.setCurrentItem(page);
	}
}
