/*
 * On click, moves the figure's view pager to the page index fixed at construction.
 */
package com.ixtevio.calendar.activity;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
	final MoreDateFigure figure;
	private int	pageIndex = 0;

	public PageClickListener(MoreDateFigure figure, int pageIndex) {
		this.figure = figure;
		this.pageIndex = pageIndex;
	}

	public final void onClick(View v) {
		figure.viewPager.setCurrentItem(pageIndex);
	}
}
