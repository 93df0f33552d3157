/*
 * Draws a 42-cell month grid and lists the selected day's events under it, all from the shared
 * year, month and day fields. onResume calls updateMonthView. For each cell it works out the day
 * number, the lunar or holiday subtitle, the event mark, the rest or work day flag, and the today
 * and selected state. It then calls loadEventsForDay to refill eventItems for the list adapter.
 * Cells, the event adapter and the title's date picker all receive handler, a MonthViewHandler.
 */
package com.ixtevio.calendar.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.DateCellData;
import com.ixtevio.calendar.bean.LabelBean;
import com.ixtevio.calendar.dataBaseAdapter.EventDbAdapter;
import com.ixtevio.calendar.dialog.DatePickerDialog;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.DateStrings;
import com.ixtevio.calendar.util.HolidayHelper;
import com.ixtevio.calendar.util.HolidayInfo;
import com.ixtevio.calendar.util.ResourceIds;
import com.ixtevio.calendar.view.DateView;
import com.ixtevio.calendar.view.WeekHeaderView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 月视图：六周 42 格（每行 month_one_line 的 date1..date7），下面是选中日的事件。
 * 一周从设置 week_first_day 所指的一天起（0 周日，1 周一）。
 */
public class MonthView extends BaseActivity {
	ViewGroup weekRowsContainer;
	/** 选中格的下标 */
	int selectedCellIndex;
	/** 今天所在格的下标，今天不在本月时为 -1 */
	int todayCellIndex;
	int savedCellIndex, savedCellRow;
	/** 42 格的公历日数字，空格为 "" */
	String[] dayLabels = new String[42];
	/**
	 * Shared with eventListAdapter by reference. It is cleared and refilled in place, never
	 * replaced.
	 */
	final List<Map<String, Object>> eventItems = new LinkedList<Map<String, Object>>();
	EventDbAdapter eventListAdapter;
	boolean todayIconVisible;
	final Handler handler = new MonthViewHandler(this);
	private TextView monthTitle;
	private WeekHeaderView weekHeader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.month_view);
		monthTitle = (TextView) findViewById(R.id.content);
		weekHeader = (WeekHeaderView) findViewById(R.id.week_header);
		weekRowsContainer = (ViewGroup) findViewById(R.id.month_view);
		// Six rows of seven cells give the 42 positions. Cell i lives in row i / 7, column i % 7.
		for (int i = 0; i < 6; i++) {
			getLayoutInflater().inflate(R.layout.month_one_line, weekRowsContainer);
		}
		eventListAdapter = new EventDbAdapter(this, handler);
		eventListAdapter.setData(eventItems);
		((ListView) findViewById(R.id.oneday_matters_list)).setAdapter(eventListAdapter);
		monthTitle.setOnClickListener(this);
		findViewById(R.id.addevent).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateMonthView();
		// The city check runs only when the depends_city_list resource is true.
		if (getResources().getBoolean(R.bool.depends_city_list)) {
			new CityCheckTask(this).execute();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.content:
			new DatePickerDialog(this, R.layout.date_picker_dialog, handler).show();
			break;
		case R.id.addevent:
			// Passes the shown date as temp_ extras so a new event starts on the selected day.
			Intent intent = new Intent(getParent(), AddEvent2.class);
			intent.putExtra("is_add_event", true);
			intent.putExtra("temp_year", year);
			intent.putExtra("temp_month", month);
			intent.putExtra("temp_day", day);
			startActivity(intent);
			break;
		default:
			super.onClick(v);
		}
	}

	/**
	 * 按 year/month/day 重画整月，选中 day 并列出它的事件。
	 */
	void updateMonthView() {
		monthTitle.setText(DateStrings.formatSolarDate(year, month));
		int firstDay = AppPreferences.getInstance().getInt("week_first_day", 0);
		// week_first_day 0 uses solar_week_name, and any other value uses lunar_week_name.
		weekHeader.setWeekDays(getResources().getStringArray(
				firstDay == 0 ? R.array.solar_week_name : R.array.lunar_week_name));
		weekHeader.setTextColor(getColorInt(R.color.month_day_text));
		weekHeader.invalidate();
		Calendar first = Calendar.getInstance();
		// Calendar months are zero-based, so the month is shifted down by one.
		first.set(year, month - 1, 1);
		// Counts the blank cells before day 1. A month starting on Wednesday (DAY_OF_WEEK 4) with
		// week_first_day 1 gives (4 - 1 - 1 + 7) % 7 = 2. The + 7 keeps Sunday with a Monday start
		// non-negative: (1 - 1 - 1 + 7) % 7 = 6.
		int offset = (first.get(Calendar.DAY_OF_WEEK) - 1 - firstDay + 7) % 7;
		int days = DateFormatUtil.daysInMonth(year, month);
		// Clamps the day when moving to a shorter month, so 31 becomes 30 in April.
		day = Math.min(day, days);
		boolean[] busy = eventDays();
		// The holiday entries for this month are joined into comma lists that begin and end with a
		// comma. A check for ",3," then cannot match 13 or 23.
		String rest = ",", work = ",";
		for (Object o : MApplication.holidays) {
			LabelBean b = (LabelBean) o;
			if (b.getYear() == year && b.getMonth() == month) {
				rest += b.getRestDays() + ",";
				work += b.getWorkDays() + ",";
			}
		}
		DateFormatUtil now = DateFormatUtil.getInstance();
		boolean thisMonth = now.formatCurrentAsInt("yyyy") == year && now.formatCurrentAsInt("MM") == month;
		todayCellIndex = -1;
		for (int i = 0; i < 42; i++) {
			// d is the day shown in cell i. Cells outside 1..days keep the default DateCellData
			// values and show no day.
			int d = i - offset + 1;
			DateCellData cell = new DateCellData();
			cell.position = i;
			cell.handler = handler;
			cell.lineColor = getColorInt(R.color.month_line);
			if (d >= 1 && d <= days) {
				HolidayInfo info = HolidayHelper.getDayInfo(year, month, d);
				cell.title = String.valueOf(d);
				cell.subtitle = info.name;
				cell.titleColor = getColorInt(R.color.month_day_text);
				cell.subtitleColor = getColorInt(info.holiday ? R.color.month_festival_text : R.color.month_lunar_text);
				cell.today = thisMonth && d == now.formatCurrentAsInt("dd");
				// If no cell matches day, selectedCellIndex keeps its previous value.
				cell.selected = d == day;
				// busy has 32 slots, so day numbers 1 to 31 index it directly.
				cell.marked = busy[d];
				cell.markColor = mThemeColor;
				cell.restDay = rest.contains("," + d + ",");
				cell.workDay = work.contains("," + d + ",");
				if (cell.today) {
					todayCellIndex = i;
				}
				if (cell.selected) {
					selectedCellIndex = i;
				}
			}
			dayLabels[i] = cell.title;
			// Row i / 7 of the inflated lines, column i % 7 through weekdayLabelIds.
			DateView view = (DateView) weekRowsContainer.getChildAt(i / 7).findViewById(ResourceIds.weekdayLabelIds[i % 7]);
			view.setCell(cell);
			view.invalidate();
		}
		// The day is passed as text because the date query takes string arguments.
		loadEventsForDay(String.valueOf(day));
	}

	/** 本月有事件的日子 */
	private boolean[] eventDays() {
		// Index 0 is unused; alarm_day values 1 to 31 index it directly.
		boolean[] busy = new boolean[32];
		mCalendarDBAdapter.openDatabase();
		Cursor c = mCalendarDBAdapter.queryByAlarmMonth(String.valueOf(year), String.valueOf(month));
		// Reads from the cursor's current row onward, and a null cursor gives no marked days.
		for (; c != null && !c.isAfterLast(); c.moveToNext()) {
			busy[c.getInt(c.getColumnIndex("alarm_day"))] = true;
		}
		if (c != null) {
			c.close();
		}
		mCalendarDBAdapter.closeDatabase();
		return busy;
	}

	/** 列出本月 dayText 日的事件 */
	void loadEventsForDay(String dayText) {
		eventItems.clear();
		mCalendarDBAdapter.openDatabase();
		Cursor c = mCalendarDBAdapter.queryByAlarmDate(String.valueOf(year), String.valueOf(month), dayText);
		for (; c != null && !c.isAfterLast(); c.moveToNext()) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id_key", c.getInt(c.getColumnIndex("_id")));
			map.put("content_key", c.getString(c.getColumnIndex("content")));
			// Uses EverydayView's helpers, so both views format alarm and creation times the same
			// way.
			map.put("alarm_time", EverydayView.formatAlarmTime(c));
			map.put("state", c.getInt(c.getColumnIndex("state")));
			map.put("create_date", "创建于: " + EverydayView.formatCreateTime(c));
			map.put("alarm_state", c.getInt(c.getColumnIndex("is_on")));
			eventItems.add(map);
		}
		if (c != null) {
			c.close();
		}
		mCalendarDBAdapter.closeDatabase();
		// Called after the list is rebuilt so the ListView redraws its rows.
		eventListAdapter.notifyDataSetChanged();
	}
}
