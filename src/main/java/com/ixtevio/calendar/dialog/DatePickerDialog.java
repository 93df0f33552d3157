/*
 * Shows a wheel date picker whose layout resource is passed in as mode. The year-and-month layout
 * builds only year and month wheels, while the full layout adds a day wheel and a solar/lunar type
 * wheel. Everything is built in onCreate and seeded from MApplication's current date; the
 * DialogInitializer hooks are empty. Wheel moves come through onChanged, which is ignored during a
 * drag, and onScrollingFinished, which first rebuilds the solar year, month and day fields from
 * the wheels and then relabels them. Confirm posts message 100 with a DateBean of those fields and
 * dismisses.
 */
package com.ixtevio.calendar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.util.DateStrings;
import com.ixtevio.calendar.util.LunarCalendar;
import com.ixtevio.calendar.util.LunarDate;
import com.ixtevio.calendar.util.LunarUtil;
import com.ixtevio.calendar.view.datepicker.OnWheelChangeListener;
import com.ixtevio.calendar.view.datepicker.OnWheelScrollListener;
import com.ixtevio.calendar.view.datepicker.WheelView;

import java.util.Date;

public final class DatePickerDialog extends BaseDialog implements
		View.OnClickListener, DialogInitializer, OnWheelScrollListener,
		OnWheelChangeListener {

	/**
	 * Solar month labels; monthAdapter starts with these, and setLunarMode puts them back when
	 * leaving lunar mode.
	 */
	private static String[] MONTH_LABELS = { "01月", "02月", "03月", "04月", "05月",
			"06月", "07月", "08月", "09月", "10月", "11月", "12月" };
	/**
	 * Items of the type wheel; index 1 turns lunar mode on in both change callbacks.
	 */
	private static String[] CALENDAR_TYPES = { "公历", "农历" };

	private Context context;
	private TextView dateText;
	private Button confirmButton;
	private Button cancelButton;
	private WheelView typeWheel;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;

	private YearWheelAdapter yearAdapter;
	private LunarDayAdapter monthAdapter;
	private LunarDayAdapter dayAdapter;
	private LunarDayAdapter typeAdapter;

	/**
	 * monthNames and lunarDayNames are loaded from string array resources in onCreate; dayNames is
	 * built there with 31 entries.
	 */
	private String[] monthNames;
	private String[] lunarDayNames;
	private String[] dayNames;

	/**
	 * The layout resource id; updateTitle switches on it to choose the title format.
	 */
	private int mode;
	/**
	 * year, month and day hold the solar date with 1-based month and day; in lunar mode,
	 * onScrollingFinished converts the lunar wheel positions back into them.
	 */
	private int year;
	private int month;
	private int day;

	private boolean isUpdating = false;
	/**
	 * Set by onScrollingStarted and cleared by onScrollingFinished; while it is set, onChanged
	 * returns at once.
	 */
	private boolean isScrolling = false;
	private boolean isLunar = false;

	private Handler handler;

	@Override
	public final void initViews() {
	}

	@Override
	public final void bindListeners() {

	}

	@Override
	public final void loadData() {

	}

	public DatePickerDialog(Context context, int mode, Handler handler) {
		super(context, mode, handler);
		initializer = this;
		this.mode = mode;
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Rebuilds the month labels for a lunar year. With a leap month of 4, thirteen labels are
	 * built: indexes 0 to 3 copy the first four names, index 4 is the fourth name with the leap
	 * prefix, and indexes 5 to 12 hold names 5 to 12. The wheel then moves to month - 1. An
	 * exception from LunarUtil is printed and leaves the month wheel as it was.
	 */
	private void updateMonths(int year, int month) {
		try {
			int leap = LunarUtil.getLeapMonth(year);

			if (leap != 0) {
				// the leap month is inserted right after the month it repeats
				String[] monthsWithLeap = new String[13];
				for (int i = 0; i < 13; i++) {
					if (i < leap) {
						monthsWithLeap[i] = monthNames[i];
					} else if (i == leap) {
						monthsWithLeap[i] = "闰" + monthNames[i - 1];
					} else {
						monthsWithLeap[i] = monthNames[i - 1];
					}
				}
				monthAdapter.setItems(monthsWithLeap);
			} else {
				monthAdapter.setItems(monthNames);
			}
			monthWheel.setViewAdapter(monthAdapter);
			monthWheel.setCurrentItem(month - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When LunarUtil cannot give the month length, the day wheel falls back to 30 items.
	 */
	private void updateDays(int year, int month, int day) {
		dayAdapter.setItems(lunarDayNames);
		try {
			int monthDays = LunarUtil.getMonthDays(year, month);
			dayAdapter.setItemsCount(monthDays);
		} catch (Exception e) {
			dayAdapter.setItemsCount(30);
		}
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem(day - 1);
	}

	/**
	 * Switches the month and day wheels between lunar and solar labels without changing the stored
	 * solar fields. In lunar mode the stored date is converted and the wheels move to the lunar
	 * year, month and day. In solar mode they get the stored values and a day count from
	 * LunarCalendar. The year wheel index is year - 1901, matching YearWheelAdapter's range, which
	 * starts at 1901.
	 */
	private void setLunarMode(boolean isLunar) {
		this.isLunar = isLunar;

		// Copies the selected type into typeAdapter so it highlights that item, and re-sets the
		// adapter to redraw the labels.
		typeAdapter.currentIndex = typeWheel.getCurrentItem();
		typeWheel.setViewAdapter(typeAdapter);

		try {
			if (isLunar) {
				LunarDate lunar = LunarUtil.convertSolarToLunar(year, month,
						day);

				yearWheel.setCurrentItem(lunar.getYear() - 1901);

				updateMonths(lunar.getYear(), lunar.getMonth());

				updateDays(lunar.getYear(), lunar.getMonth(), lunar.getDay());
			} else {
				yearWheel.setCurrentItem(year - 1901);

				Log.d("DatePickerDialog", "2阳历：" + year + "/" + month + "/"
						+ day);

				monthAdapter.setItems(MONTH_LABELS);
				monthWheel.setCurrentItem(month - 1);
				monthWheel.setViewAdapter(monthAdapter);

				dayAdapter.setItems(dayNames);
				dayAdapter.setItemsCount(LunarCalendar.getDaysInMonth(year, month));
				dayWheel.setCurrentItem(day - 1);
				dayWheel.setViewAdapter(dayAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onScrollingStarted() {
		Log.d("DatePickerDialog", "~~~ onScrollingStarted ~~~");
		isScrolling = true;
	}

	@Override
	public final void onChanged(WheelView wheelView) {
		if (isScrolling) {
			return;
		}

		isUpdating = true;

		switch (wheelView.getId()) {
		case R.id.type_wheel: {
			setLunarMode(typeWheel.getCurrentItem() == 1);
			break;
		}
		case R.id.year_wheel: {
			Log.d("DatePickerDialog", "~~~ onChanged(year) ~~~");
			onYearChanged();
			break;
		}
		case R.id.month_wheel: {
			Log.d("DatePickerDialog", "~~~ onChanged(month) ~~~");
			onMonthChanged();
			break;
		}
		case R.id.day_wheel: {
			Log.d("DatePickerDialog", "~~~ onChanged(day) ~~~");
			onDayChanged();
			break;
		}
		}
		isUpdating = false;
		updateTitle();
	}

	@Override
	public final void onScrollingFinished(WheelView wheelView) {
		isScrolling = false;

		isUpdating = true;

		// Lunar wheel positions are 1-based lunar year, month and day. LunarUtil turns them into a
		// java.util.Date whose getYear counts from 1900 and whose getMonth is 0-based, hence the
		// +1900 and +1. If the conversion fails, the fields keep their previous values.
		if (isLunar) {
			try {
				Date date = LunarUtil.lunarToDate(yearWheel.getCurrentItem() + 1901,
						monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
				year = date.getYear() + 1900;
				month = date.getMonth() + 1;
				day = date.getDate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			year = yearWheel.getCurrentItem() + 1901;
			month = monthWheel.getCurrentItem() + 1;
			// dayWheel exists only in the full layout, so in the year-and-month layout day keeps
			// its earlier value.
			if (dayWheel != null) {
				day = dayWheel.getCurrentItem() + 1;
			}
		}

		switch (wheelView.getId()) {
		case R.id.type_wheel: {
			setLunarMode(typeWheel.getCurrentItem() == 1);
			break;
		}
		case R.id.year_wheel: {
			Log.d("DatePickerDialog", "~~~ onScrollingFinished(year) ~~~");
			onYearChanged();
			break;
		}
		case R.id.month_wheel: {
			Log.d("DatePickerDialog", "~~~ onScrollingFinished(month) ~~~");
			onMonthChanged();
			break;
		}
		case R.id.day_wheel: {
			Log.d("DatePickerDialog", "~~~ onScrollingFinished(day) ~~~");
			onDayChanged();
			break;
		}
		}
		isUpdating = false;

		updateTitle();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Falls through into the cancel case, so the dialog is dismissed right after the date is
		// posted.
		case R.id.confirm_button: {
			DateBean date = new DateBean(year, month, day, 0, 0);
			handler.obtainMessage(100, date).sendToTarget();
		}
		case R.id.cancel_button:
			this.dismiss();
			break;
		}
	}

	/**
	 * The year-and-month layout shows a formatted solar year and month. The full layout fills the
	 * lunar_date_label resource with year, month, day and the weekday name. Any other mode leaves
	 * the text unchanged.
	 */
	private void updateTitle() {
		switch (mode) {
		case R.layout.date_picker_dialog:
			dateText.setText(DateStrings.formatSolarDate(year, month));
			break;
		case R.layout.date_full_picker_dialog:
			dateText.setText(context.getResources().getString(
					R.string.lunar_date_label, year, month, day,
					LunarUtil.getWeekdayName(year, month, day)));
			break;
		}
	}

	/**
	 * Highlights the new year, then refreshes the dependent wheels. Lunar mode rebuilds months and
	 * days from the wheel positions, because leap months and month lengths depend on the year.
	 * Solar mode only resets the day count from the stored fields and clamps the day: day 31 with
	 * month 2 of 2023 becomes 28, and the wheel moves to index 27.
	 */
	private void onYearChanged() {
		yearAdapter.currentIndex = yearWheel.getCurrentItem();
		yearWheel.setViewAdapter(yearAdapter);

		if (isLunar) {
			try {
				updateMonths(yearWheel.getCurrentItem() + 1901, monthWheel.getCurrentItem() + 1);
				updateDays(yearWheel.getCurrentItem() + 1901, monthWheel.getCurrentItem() + 1,
						dayWheel.getCurrentItem() + 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (dayWheel != null) {
			dayAdapter.setItemsCount(LunarCalendar.getDaysInMonth(year, month));
			dayWheel.setViewAdapter(dayAdapter);
			if (day > dayAdapter.getItemsCount()) {
				day = dayAdapter.getItemsCount();
				dayWheel.setCurrentItem(day - 1);
			}
		}
	}

	/**
	 * Lunar mode relabels the days for the selected lunar month. Solar mode resets the day count
	 * from the stored year and month and clamps day exactly as onYearChanged does.
	 */
	private void onMonthChanged() {
		monthAdapter.currentIndex = monthWheel.getCurrentItem();
		monthWheel.setViewAdapter(monthAdapter);

		if (isLunar) {
			updateDays(yearWheel.getCurrentItem() + 1901, monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
		} else if (dayWheel != null) {
			dayAdapter.setItemsCount(LunarCalendar.getDaysInMonth(year, month));
			dayWheel.setViewAdapter(dayAdapter);
			if (day > dayAdapter.getItemsCount()) {
				day = dayAdapter.getItemsCount();
				dayWheel.setCurrentItem(day - 1);
			}
		}
	}

	private void onDayChanged() {
		// A day change affects nothing else; only the day highlight moves.
		dayAdapter.currentIndex = dayWheel.getCurrentItem();
		dayWheel.setViewAdapter(dayAdapter);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A touch outside the dialog dismisses it; the window sits at the bottom at full screen
		// width.
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = MApplication.screenWidth;

		year = MApplication.currentYear;
		month = MApplication.currentMonth;
		day = MApplication.currentDay;

		if (dayNames == null) {
			dayNames = new String[31];
		}

		// Indexes 0 to 8 get a leading zero so every label has two digits: index 0 gives "01日" and
		// index 9 gives "10日".
		for (int i = 0; i < 31; i++) {
			if (i >= 9) {
				dayNames[i] = (i + 1) + "日";
			} else {
				dayNames[i] = "0" + (i + 1) + "日";
			}
		}

		monthNames = context.getResources().getStringArray(
				R.array.month_names);
		lunarDayNames = context.getResources().getStringArray(
				R.array.lunar_date_names);

		dateText = (TextView) findViewById(R.id.date_text);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		yearWheel = (WheelView) findViewById(R.id.year_wheel);
		monthWheel = (WheelView) findViewById(R.id.month_wheel);

		yearAdapter = new YearWheelAdapter(this, context);
		monthAdapter = new LunarDayAdapter(this, context,
				MONTH_LABELS);
		// In solar mode the month wheel shows 12 items.
		monthAdapter.setItemsCount(12);

		yearWheel.setViewAdapter(yearAdapter);
		monthWheel.setViewAdapter(monthAdapter);

		DatePickerWheelClickListener wheelClickListener = new DatePickerWheelClickListener(
				this);
		yearWheel.addClickingListener(wheelClickListener);
		monthWheel.addClickingListener(wheelClickListener);

		// The day and type wheels exist only in the full layout. In the other layout dayWheel,
		// dayAdapter, typeWheel and typeAdapter stay null, which is why the dayWheel null checks
		// elsewhere are needed.
		if (mode == R.layout.date_full_picker_dialog) {
			dayWheel = (WheelView) findViewById(R.id.day_wheel);
			dayAdapter = new LunarDayAdapter(this, context, dayNames);

			// The starting day count comes from the seeded solar month, matching the solar type
			// selected below.
			dayAdapter.setItemsCount(LunarCalendar.getDaysInMonth(this.year, this.month));

			dayWheel.setViewAdapter(dayAdapter);
			dayWheel.addClickingListener(wheelClickListener);
			dayWheel.addChangingListener((OnWheelChangeListener) this);
			dayWheel.addScrollingListener((OnWheelScrollListener) this);

			typeWheel = (WheelView) findViewById(R.id.type_wheel);
			typeAdapter = new LunarDayAdapter(this, context, CALENDAR_TYPES);
			typeAdapter.setItemsCount(2);
			typeWheel.setViewAdapter(typeAdapter);
			typeWheel.addClickingListener(wheelClickListener);
			typeWheel.addChangingListener((OnWheelChangeListener) this);
			typeWheel.addScrollingListener((OnWheelScrollListener) this);
		}

		yearWheel.addChangingListener((OnWheelChangeListener) this);
		yearWheel.addScrollingListener((OnWheelScrollListener) this);
		monthWheel.addChangingListener((OnWheelChangeListener) this);
		monthWheel.addScrollingListener((OnWheelScrollListener) this);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Each wheel's currentIndex is set alongside its position so the starting items are
		// highlighted; the type wheel starts at 0, which is solar.
		int year = this.year;
		int month = this.month;
		int day = this.day;

		yearWheel.setCurrentItem(year - 1901);
		yearAdapter.currentIndex = (year - 1901);

		monthWheel.setCurrentItem(month - 1);
		monthAdapter.currentIndex = (month - 1);

		if (dayWheel != null) {
			dayWheel.setCurrentItem(day - 1);
			dayAdapter.currentIndex = (day - 1);

			typeWheel.setCurrentItem(0);
			typeAdapter.currentIndex = 0;
		}

		updateTitle();
	}

}
