package com.ixtevio.calendar.view.datepicker;

/** Told when a wheel's centred row changes. */
public interface OnWheelChangeListener {
	void onChanged(WheelView wheel);
}
