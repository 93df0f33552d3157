/*
 * Taps on a DatePickerDialog wheel item are handled here, scrolling that wheel to the tapped index
 * with animation.
 */
package com.ixtevio.calendar.dialog;

import com.ixtevio.calendar.view.datepicker.OnWheelItemListener;
import com.ixtevio.calendar.view.datepicker.WheelView;

final class DatePickerWheelClickListener implements OnWheelItemListener {
	final DatePickerDialog owner;

	DatePickerWheelClickListener(DatePickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex, true);
	}
}
