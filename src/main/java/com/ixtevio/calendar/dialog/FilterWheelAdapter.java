/*
 * Labels a numeric wheel range for EventFilterDialog, adding a year suffix when the range goes
 * past 12 and a month suffix otherwise. The item whose index equals currentIndex, which the dialog
 * updates as the wheel moves, is drawn in the highlight style.
 */
package com.ixtevio.calendar.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.view.datepicker.AbstractWheelAdapter;

final class FilterWheelAdapter extends AbstractWheelAdapter {
	int currentIndex;
	int selectedIndex;
	int maxValue;
	final EventFilterDialog owner;

	public FilterWheelAdapter(EventFilterDialog owner, Context context,
			int minValue, int maxValue) {
		super(context, minValue, maxValue);
		this.owner = owner;
		// decides between the year and the month suffix
		this.maxValue = maxValue;
		setTextSize(context.getResources().getDimensionPixelSize(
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
		// The label value is minValue + position. Position 0 of the year adapter gives "1901年",
		// and position 11 of the month adapter gives "12月". Positions outside the item count give
		// null.
		if (position >= 0 && position < getItemsCount()) {
			int value = minValue + position;
			return Integer.toString(value)
					+ (maxValue > 12 ? "年" : "月");
		}
		return null;
	}

	@Override
	protected final void configureTextView(TextView view) {
		super.configureTextView(view);
        // Only the current item gets the highlight color and bold type; other items get the plain
        // typeface and keep the color set by the superclass.
        if (selectedIndex == currentIndex) {
			view.setTextColor(0xFF0000F0);
			view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		} else
			view.setTypeface(Typeface.SANS_SERIF);
		view.setPadding(0, 15, 0, 15);
	}
}
