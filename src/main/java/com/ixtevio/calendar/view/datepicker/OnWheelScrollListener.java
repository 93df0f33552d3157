package com.ixtevio.calendar.view.datepicker;

/** Told when a wheel starts moving (drag, fling or animated setCurrentItem) and when it settles on a row. */
public interface OnWheelScrollListener {
	void onScrollingStarted();

	void onScrollingFinished(WheelView wheel);
}
