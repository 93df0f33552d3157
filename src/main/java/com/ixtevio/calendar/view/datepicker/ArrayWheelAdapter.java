package com.ixtevio.calendar.view.datepicker;

import android.content.Context;

/**
 * Wheel rows from a string array. The row count is the array's length until setItemsCount trims it;
 * setItems resets it. The wheel shows changes after its next setViewAdapter.
 */
public class ArrayWheelAdapter extends AbstractWheelAdapter {
	private String[] items;
	private int count;

	public ArrayWheelAdapter(Context context, String[] items) {
		super(context, 0, items.length - 1);
		setItems(items);
	}

	public void setItems(String[] items) {
		this.items = items;
		this.count = items.length;
	}

	public void setItemsCount(int count) {
		this.count = count;
	}

	@Override
	public int getItemsCount() {
		return count;
	}

	@Override
	public CharSequence getItemText(int index) {
		return index >= 0 && index < items.length ? items[index] : null;
	}
}
