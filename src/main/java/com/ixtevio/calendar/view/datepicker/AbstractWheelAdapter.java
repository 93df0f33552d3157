package com.ixtevio.calendar.view.datepicker;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel rows for the numbers minValue..maxValue, each a TextView. Base of every wheel adapter.
 */
public abstract class AbstractWheelAdapter {
	private final Context context;
	protected int minValue;
	private final int maxValue;
	private int textSize = 24;

	protected AbstractWheelAdapter(Context context, int minValue, int maxValue) {
		this.context = context;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public CharSequence getItemText(int index) {
		return Integer.toString(minValue + index);
	}

	/** Fills (or makes) the row's TextView, then lets configureTextView style it. */
	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(getItemText(index));
		configureTextView(view);
		return view;
	}

	protected void configureTextView(TextView view) {
		view.setTextColor(0xFF585858);
		view.setGravity(Gravity.CENTER);
		view.setSingleLine();
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	/** Row text size in pixels. */
	public void setTextSize(int size) {
		textSize = size;
	}
}
