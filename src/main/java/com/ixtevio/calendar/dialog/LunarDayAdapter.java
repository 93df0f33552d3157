/*
 * Array-backed wheel adapter used by DatePickerDialog for its month, day and type wheels. Item
 * text comes from the array it is given, and the item whose index matches currentIndex, set by the
 * dialog, is drawn bold in the highlight color.
 */
package com.ixtevio.calendar.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.view.datepicker.ArrayWheelAdapter;

final class LunarDayAdapter extends ArrayWheelAdapter {
	int currentIndex;
	int selectedIndex;
	final DatePickerDialog owner;

	public LunarDayAdapter(DatePickerDialog owner, Context context,
			String[] items) {
		super(context, items);
		this.owner = owner;
		setTextSize((int) context.getResources().getDimension(
				R.dimen.picker_label_text_size));
	}

	@Override
	public final View getItem(int index, View cachedView, ViewGroup parent) {
		// Records the index being built so that configureTextView can tell whether it is the
		// current item.
		selectedIndex = index;
		return super.getItem(index, cachedView, parent);
	}

	@Override
	protected final void configureTextView(TextView view) {
		super.configureTextView(view);
        // Every item, highlighted or not, gets 15 pixels of top and bottom padding.
        if (selectedIndex == currentIndex) {
			view.setTextColor(0xFF0000F0);
			view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		} else
			view.setTypeface(Typeface.SANS_SERIF);
		view.setPadding(0, 15, 0, 15);
	}
}
