package com.ixtevio.calendar.view.datepicker;

/** Told when a row is tapped without a drag. */
public interface OnWheelItemListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
