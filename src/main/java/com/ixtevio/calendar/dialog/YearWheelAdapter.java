/*
 * Supplies DatePickerDialog's year wheel with the years 1901 to 2100, so a wheel index equals year
 * - 1901. Each year is labelled with a year suffix, and the item at currentIndex is highlighted
 * the same way as in the other picker adapters.
 */
package com.ixtevio.calendar.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.view.datepicker.AbstractWheelAdapter;

final class YearWheelAdapter extends AbstractWheelAdapter {
	int currentIndex;
	int selectedIndex;
	final DatePickerDialog owner;

	public YearWheelAdapter(DatePickerDialog owner, Context context) {
		super(context, 1901, 2100);
		this.owner = owner;
		setTextSize((int) context.getResources().getDimension(
				R.dimen.picker_label_text_size));
	}

	@Override
	public final View getItem(int index, View cachedView, ViewGroup parent) {
		// Records the index being built so that configureTextView can compare it with
		// currentIndex.
		selectedIndex = index;
		return super.getItem(index, cachedView, parent);
	}

	@Override
	public final CharSequence getItemText(int position) {
		// For example, position 123 gives "2024年"; a position outside the item count gives null.
		if (position >= 0 && position < getItemsCount()) {
			int value = minValue + position;
			return Integer.toString(value) + "年";
		}
		return null;
	}

	@Override
	protected final void configureTextView(TextView view) {
		super.configureTextView(view);
        if (selectedIndex == currentIndex) {
			view.setTextColor(0xFF0000F0);
			view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		} else
			view.setTypeface(Typeface.SANS_SERIF);
		view.setPadding(0, 15, 0, 15);
	}
}
