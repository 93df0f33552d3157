/*
 * Lets the user pick an event filter type (solar, lunar or leap) plus a year and a month on
 * wheels, then posts the choice to the handler. initViews finds the views, builds the year and
 * month adapters and positions the wheels from the constructor's year and month. bindListeners
 * attaches the radio and button listeners, and loadData checks the radio that matches filterType.
 * The wheel callbacks only move each adapter's highlight, and a drag is handled once, in
 * onScrollingFinished.
 */
package com.ixtevio.calendar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.view.datepicker.OnWheelChangeListener;
import com.ixtevio.calendar.view.datepicker.OnWheelScrollListener;
import com.ixtevio.calendar.view.datepicker.WheelView;

public final class EventFilterDialog extends BaseDialog implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, DialogInitializer,
		OnWheelScrollListener, OnWheelChangeListener {

	private Context context;
	RadioGroup typeGroup;
	RadioButton solarRadio;
	RadioButton lunarRadio;
	RadioButton leapRadio;
	WheelView yearWheel;
	WheelView monthWheel;
	TextView hintText;
	Button confirmButton;
	Button cancelButton;
	/**
	 * 0, 1 and 2 correspond to the solar, lunar and leap radios; loadData reads this value and
	 * onCheckedChanged overwrites it.
	 */
	int filterType = 0;
	/**
	 * Used only to set the starting wheel positions; onClick reads the wheels, not these fields.
	 */
	int year;
	int month;

	private FilterWheelAdapter yearAdapter;
	private FilterWheelAdapter monthAdapter;

	private boolean isUpdating = false;
	private boolean isScrolling = false;

	public EventFilterDialog(Context context, Handler handler, int year,
			int month, int filterType) {
		super(context, R.layout.event_filter_dialog, handler);
		this.context = context;
		this.initializer = this;
		this.year = year;
		this.month = month;
		this.filterType = filterType;
	}

	@Override
	public final void initViews() {
		typeGroup = (RadioGroup) findViewById(R.id.type_group);
		solarRadio = (RadioButton) findViewById(R.id.solar_radio);
		lunarRadio = (RadioButton) findViewById(R.id.lunar_radio);
		leapRadio = (RadioButton) findViewById(R.id.leap_radio);
		yearWheel = (WheelView) findViewById(R.id.year_wheel);
		monthWheel = (WheelView) findViewById(R.id.month_wheel);
		confirmButton = (Button) findViewById(R.id.ok_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		hintText = (TextView) findViewById(R.id.hint_text);

		// With ranges starting at 1901 and at 1, a wheel index is year - 1901 or month - 1.
		yearAdapter = new FilterWheelAdapter(this, context, 1901, 2100);
		monthAdapter = new FilterWheelAdapter(this, context, 1, 12);

		yearWheel.setViewAdapter(yearAdapter);
		monthWheel.setViewAdapter(monthAdapter);

		FilterWheelClickListener listener = new FilterWheelClickListener(this);

		yearWheel.addClickingListener(listener);
		monthWheel.addClickingListener(listener);
		yearWheel.addChangingListener((OnWheelChangeListener) this);
		yearWheel.addScrollingListener((OnWheelScrollListener) this);
		monthWheel.addChangingListener((OnWheelChangeListener) this);
		monthWheel.addScrollingListener((OnWheelScrollListener) this);

		yearWheel.refresh();

        // For example, year 2024 gives index 123 and month 3 gives index 2.
        yearWheel.setCurrentItem(year - 1901);
        monthWheel.setCurrentItem(month - 1);
	}

	@Override
	public final void bindListeners() {
		typeGroup.setOnCheckedChangeListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public final void loadData() {
        // Checking a radio changes wheel visibility only through onCheckedChanged, so this relies
        // on bindListeners having attached that listener already. A filterType outside 0 to 2
        // checks no radio.
        switch (filterType) {
		case 0:
			solarRadio.setChecked(true);
			break;
		case 1:
			lunarRadio.setChecked(true);
			break;
		case 2:
			leapRadio.setChecked(true);
			break;
		}
	}

	@Override
	public final void onClick(View v) {
        switch (v.getId()) {
		// The year and month come from the wheel positions even when the wheels are hidden. The
		// message carries filterType as arg1, and the case falls through to cancel so the dialog
		// closes after posting.
		case R.id.ok_button:
			DateBean date = new DateBean();
			date.setYear(yearWheel.getCurrentItem() + 1901);
			date.setMonth(monthWheel.getCurrentItem() + 1);
			messageHandler.obtainMessage(100, filterType, 0, date).sendToTarget();
		case R.id.cancel_button:
			this.dismiss();
			break;
		}
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Solar hides both wheels and shows the hint, lunar shows only the year wheel, and leap
        // shows both wheels.
        switch (checkedId) {
		case R.id.solar_radio:
			this.filterType = 0;
			yearWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.GONE);
			hintText.setVisibility(View.VISIBLE);
			break;
		case R.id.lunar_radio:
			this.filterType = 1;
			yearWheel.setVisibility(View.VISIBLE);
			monthWheel.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			break;
		case R.id.leap_radio:
			this.filterType = 2;
			yearWheel.setVisibility(View.VISIBLE);
			monthWheel.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public final void onChanged(WheelView wheelView) {
		// Skipped while a drag runs. Otherwise the wheel's position is copied into its adapter's
		// currentIndex, and the adapter is re-set so the highlighted item is redrawn.
		if (isScrolling) {
			return;
		}

		isUpdating = true;

        switch (wheelView.getId()) {
		case R.id.year_wheel: {
			Log.d("EventFilterDialog", "~~~ onChanged(year) ~~~");
			yearAdapter.currentIndex = yearWheel.getCurrentItem();
			yearWheel.setViewAdapter(yearAdapter);
			break;
		}
		case R.id.month_wheel: {
			Log.d("EventFilterDialog", "~~~ onChanged(month) ~~~");
			monthAdapter.currentIndex = monthWheel.getCurrentItem();
			monthWheel.setViewAdapter(monthAdapter);
			break;
		}
		}

		isUpdating = false;
	}

	@Override
	public final void onScrollingStarted() {
		isScrolling = true;
	}

	@Override
	public final void onScrollingFinished(WheelView wheelView) {
		// Clears the drag flag, then applies the same highlight update as onChanged to the wheel
		// that stopped.
		isScrolling = false;

		isUpdating = true;

		switch (wheelView.getId()) {
		case R.id.year_wheel: {
			Log.d("EventFilterDialog", "~~~ onChanged(year) ~~~");
			yearAdapter.currentIndex = yearWheel.getCurrentItem();
			yearWheel.setViewAdapter(yearAdapter);
			break;
		}
		case R.id.month_wheel: {
			Log.d("EventFilterDialog", "~~~ onChanged(month) ~~~");
			monthAdapter.currentIndex = monthWheel.getCurrentItem();
			monthWheel.setViewAdapter(monthAdapter);
			break;
		}
		}

		isUpdating = false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layoutParams comes from the base dialog; the window is placed at the bottom at full
		// screen width.
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.width = MApplication.screenWidth;
	}
}
