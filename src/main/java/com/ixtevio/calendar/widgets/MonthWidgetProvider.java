/*
 * Drives a month-grid calendar widget whose shown year and month persist in AppPreferences under
 * "year" and "month". onReceive lets super dispatch the standard widget broadcasts, then calls
 * initWidget to load the manager and this subclass's widget ids. It moves the stored month for the
 * previous and next buttons or resets it to today for any other action, and pushes the result of
 * buildViews. buildViews fills 42 cells with day numbers, lunar or festival labels from
 * MonthLabelBuilder, click intents, alarm markers counted in the database and colors for holiday,
 * weekend, workday and today.
 */
package com.ixtevio.calendar.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.LaunchActivity;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.DrawableIds;
import com.ixtevio.calendar.util.ExtraResourceIds;
import com.ixtevio.calendar.util.LunarCalendar;
import com.ixtevio.calendar.util.MonthLabelBuilder;
import com.ixtevio.calendar.util.ResourceIds;

import java.util.Calendar;
import java.util.Date;

abstract class MonthWidgetProvider extends AppWidgetProvider {
	/**
	 * Static, so it is shared by every instance and subclass; initWidget overwrites it on each
	 * broadcast.
	 */
	static Context appContext;

	/**
	 * Ids of the widgets placed for the concrete subclass, since initWidget looks them up by
	 * this.getClass().
	 */
	int[] appWidgetIds;

	private AppWidgetManager appWidgetManager = null;

	/**
	 * Replaced by a new object on each buildViews call.
	 */
	RemoteViews remoteViews; // 显示组件的资源

	/**
	 * Displayed month, 1 to 12, with the current month passed as default; onReceive keeps it
	 * within that range when stepping.
	 */
	private static int getMonth() {
		return AppPreferences.getInstance().getInt("month",
				DateFormatUtil.getInstance().formatCurrentAsInt("MM"));
	}

	private static int getSettingInt(final String key, final int defValue) {
		return AppPreferences.getInstance().getInt(key, defValue);
	}

	/**
	 * 0 means weeks start on Sunday; any other value means Monday, as the branches in buildViews
	 * show.
	 */
	private static int getWeekFirstDay() {
		return AppPreferences.getInstance().getInt(
				"week_first_day", 0);
	}

	private static int getYear() {
		return AppPreferences.getInstance().getInt("year",
				DateFormatUtil.getInstance().formatCurrentAsInt("yyyy"));
	}

	/**
	 * A label counts as a holiday when it equals the main or the alternate name at any index;
	 * holidayAltNames must be at least as long as holidayNames.
	 */
	private static boolean isHoliday(final String day) {
		boolean isHoliday = false;

		for (int i = 0, size = LunarCalendar.holidayNames.length; i < size; ++i) {
			if (day.equals(LunarCalendar.holidayNames[i])
					|| day.equals(LunarCalendar.holidayAltNames[i])) {
				isHoliday = true;
				break;
			}
		}

		return isHoliday;
	}

	/**
	 * Each write is committed at once rather than batched with the next one.
	 */
	private static void putSetting(final String key, final int val) {
		AppPreferences.getInstance().putInt(key, val);
		AppPreferences.getInstance().commit();
	}

	public void initWidget(final Context context) {
		appContext = context;

		appWidgetManager = AppWidgetManager.getInstance(context);

		appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(
				context, this.getClass()));
	}

	public RemoteViews buildViews(Context context) {
		// 查询日程前先打开数据库
		CalendarDao dbHelper = MApplication.dbHelper;

		// Opened before any countAlarmsOnDate call in the grid loops and closed just before the
		// return.
		dbHelper.openDatabase();

		int year = getYear();
		int month = getMonth();
		int weekFirstDay = getWeekFirstDay();

		// Both label arrays are indexed by grid cell, 0 to 41, row by row starting at the first
		// weekday column.
		MonthLabelBuilder monthLabelBuilder = new MonthLabelBuilder();
		// 每格下方显示的农历或节日文字
		String[] monthLabels = monthLabelBuilder.buildMonthLabels(year, month,
				weekFirstDay, AppPreferences.getInstance().getInt(
						"setting_holiday_show", 0));
		// 每格的日号，空串表示空格子
		String[] lunarDayLabels = monthLabelBuilder.lunarDayLabels;

		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_month_main);

		// 上月按钮的事件
		Intent mIntent = new Intent(context, this.getClass());
		// The three buttons broadcast back to this same provider class; their distinct actions
		// keep the three PendingIntents apart even though all use request code 0, and onReceive
		// branches on them.
		mIntent.setAction("com.ixtevio.calendar.LAST_MONTH"); // 设置此广播的动作
		PendingIntent mPI = PendingIntent.getBroadcast(context, 0, mIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.appwidget_last_month, mPI);

		// 下月按钮的事件
		mIntent = new Intent(context, this.getClass());
		mIntent.setAction("com.ixtevio.calendar.NEXT_MONTH"); // 设置此广播的动作
		mPI = PendingIntent.getBroadcast(context, 0, mIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.appwidget_next_month, mPI);

		// 刷新按钮的事件
		mIntent = new Intent(context, this.getClass());
		mIntent.setAction("com.ixtevio.calendar.REFRESH"); // 设置此广播的动作
		mPI = PendingIntent.getBroadcast(context, 0, mIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.today_button, mPI);

		// Cells are numbered 0 to 41, six rows of seven; dayCellIds, evenEntryIds and both label
		// arrays must hold 42 entries.
		for (int i = 0; i < 42; i++) {
			// 空格子点击时不打开界面
			if ("".equals(lunarDayLabels[i])) {
				// This intent carries no action, so the null check in onReceive skips the rebuild
				// and a tap on an empty cell changes nothing.
				mIntent = new Intent(context, this.getClass());
				mPI = PendingIntent.getBroadcast(context, 0, mIntent, 0);
				remoteViews.setOnClickPendingIntent(
						ResourceIds.dayCellIds[i], mPI);
			} else {
				mIntent = new Intent(context, LaunchActivity.class);

				Bundle bundle = new Bundle();
				Date mDate = new Date();
				// 传递日期数据
				bundle.putInt("CLICK_YEAR", year);
				bundle.putInt("CLICK_MONTH", month);
				bundle.putString("CLICK_DAY", lunarDayLabels[i]);
				// LGL joins the numbers without padding: year 2024, month 3 and label "5" give
				// "2024-3-5".
				bundle.putString("LGL", year + "-" + month + "-"
						+ lunarDayLabels[i]);
				mIntent.putExtras(bundle);

				// 让每个Intent都不一样
				mIntent.setAction(mDate.getTime() + "");
				// PendingIntents that differ only in extras count as the same intent, and cells built
				// in the same millisecond share the timestamp, so the cell index as request code keeps
				// each cell's own day.
				mPI = PendingIntent.getActivity(context, i, mIntent,
						PendingIntent.FLAG_CANCEL_CURRENT);
				remoteViews.setOnClickPendingIntent(
						ResourceIds.dayCellIds[i], mPI);
			}
		}

		// 设置数据信息
		remoteViews.setTextViewText(R.id.textview_monthbelonged, month + "");

		for (int i = 0; i < 7; i++) {
			// Sunday-first and Monday-first weeks use separate seven-name arrays, read by the same
			// column index.
			if (getWeekFirstDay() == 0) {
				// 首日显示星期日
				remoteViews.setTextViewText(ResourceIds.dayNameIds[i],
						context.getResources().getStringArray(
								R.array.day_of_week_short_sun_first)[i]);
			} else {
				// 首日显示星期一
				remoteViews.setTextViewText(ResourceIds.dayNameIds[i],
						context.getResources().getStringArray(
								R.array.day_of_week_short)[i]);
			}
		}

		WindowManager wm = (WindowManager) context
				.getSystemService(MApplication.WINDOW_SERVICE);
		final Display d = wm.getDefaultDisplay();

		// At rotation 0 the header reads year-month with a padded month, e.g. 2024-03; other
		// rotations stack year, 年, month and 月 on four lines.
		if (d.getOrientation() == Surface.ROTATION_0) {
			if (Integer.valueOf(month) < 10)
				remoteViews.setTextViewText(R.id.month_name_view, year + "-"
						+ "0" + month);
			else
				remoteViews.setTextViewText(R.id.month_name_view, year + "-"
						+ month);
		} else {
			remoteViews.setTextViewText(R.id.month_name_view, year + "\n"
					+ "年" + "\n" + month + "\n" + "月");
		}

		// 计算今天在网格中的位置
		Calendar mCalendar = Calendar.getInstance();

		// This calendar is the real today moved to day 1, so todayIndex is computed for the
		// current month, not the displayed one; DAY_OF_WEEK runs from 1 for Sunday to 7 for
		// Saturday.
		mCalendar.set(Calendar.DAY_OF_MONTH, 1);

		int mDay = mCalendar.get(Calendar.DAY_OF_WEEK);

		int todayIndex;
		// Sunday first: day 1 sits at column mDay - 1, so today lands at mDay - 2 + day; a month
		// starting on Wednesday (4) puts the 10th at 12, second row, Friday.
		if (weekFirstDay == 0) {
			todayIndex = (mDay - 2)
					+ DateFormatUtil.getInstance().formatCurrentAsInt("dd"); // 首日星期天时
		} else {
			// Monday first: day 1 sits at column mDay - 2, except Sunday (1), which moves to the
			// last column by adding 7; a month starting on Sunday puts the 1st at 1 - 2 + 1 - 1 +
			// 7 = 6.
			if (mDay == 1)
				todayIndex = (mDay - 2)
						+ DateFormatUtil.getInstance().formatCurrentAsInt("dd")
						- 1 + 7;
			else
				todayIndex = (mDay - 2)
						+ DateFormatUtil.getInstance().formatCurrentAsInt("dd")
						- 1;

		}

		// The today highlight is drawn only when the stored month and year equal the real ones;
		// otherwise the branch below draws the grid without it.
		if (mCalendar.get(Calendar.MONTH) + 1 == (getMonth())
				&& (getYear()) == DateFormatUtil.getInstance()
						.formatCurrentAsInt("yyyy")) {
			for (int i = 0; i < 42; i++) {

				// Only cells 0 to 40 have an odd entry view; cell 41 is skipped.
				if (i < 41)
					remoteViews.setImageViewResource(ResourceIds.oddEntryIds[i],
							R.drawable.entry_bg);

				if (i == todayIndex) {
					// A non-empty label must be a decimal number, since Integer.valueOf throws
					// otherwise; the round trip drops leading zeros, e.g. "05" becomes "5", before
					// alarms are counted.
					if ("".equals(lunarDayLabels[i])
							|| dbHelper.countAlarmsOnDate(
									year,
									month,
									String.valueOf(Integer
											.valueOf(lunarDayLabels[i]))) == 0) {
						// dayMarkers[1] marks today with no alarms, [2] today with alarms, and
						// [0] other days with alarms. Resource 0 clears the marker.
						remoteViews.setImageViewResource(
								ResourceIds.evenEntryIds[i],
								DrawableIds.dayMarkers[1]);
					} else {
						remoteViews.setImageViewResource(
								ResourceIds.evenEntryIds[todayIndex],
								DrawableIds.dayMarkers[2]);
					}
				} else {
					if ("".equals(lunarDayLabels[i])
							|| dbHelper.countAlarmsOnDate(
									year,
									month,
									String.valueOf(Integer
											.valueOf(lunarDayLabels[i]))) == 0) {
						remoteViews.setImageViewResource(
								ResourceIds.evenEntryIds[i], 0);
					} else {
						remoteViews.setImageViewResource(
								ResourceIds.evenEntryIds[i],
								DrawableIds.dayMarkers[0]);
					}
				}

				// The first test that matches picks the color for both texts of the cell: the
				// holiday tests, then the weekend columns, then the workday default; today's color
				// overrides it afterwards.
				if (monthLabels[i].length() >= 3 || monthLabels[i] == "元旦"
						|| monthLabels[i] == "春节" || monthLabels[i] == "除夕") {
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsFirst[i],
							getSettingInt("widget_holiday_font_color",
									Color.GREEN));
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsSecond[i],
							getSettingInt("widget_holiday_font_color",
									Color.GREEN));
				} else if (isHoliday(monthLabels[i])) {
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsFirst[i],
							getSettingInt("widget_holiday_font_color",
									Color.GREEN));
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsSecond[i],
							getSettingInt("widget_holiday_font_color",
									Color.GREEN));
				} else if (weekFirstDay == 0) {
					// With Sunday first the weekend cells are columns 0 and 6 of each row, where i
					// % 7 is 0 or 6.
					if (i == 0 || i == 6 || i == 7 || i == 13 || i == 14
							|| i == 20 || i == 21 || i == 27 || i == 28
							|| i == 34 || i == 35 || i == 41) {
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsFirst[i],
								getSettingInt("widget_weekend_font_color",
										Color.RED));
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsSecond[i],
								getSettingInt("widget_weekend_font_color",
										Color.RED));
					} else {
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsFirst[i],
								getSettingInt("widget_workday_font_color",
										Color.WHITE));
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsSecond[i],
								getSettingInt("widget_workday_font_color",
										Color.WHITE));
					}
				} else {
					// With Monday first the weekend cells are columns 5 and 6, e.g. 40 and 41 in
					// the last row.
					if (i == 5 || i == 6 || i == 12 || i == 13 || i == 19
							|| i == 20 || i == 26 || i == 27 || i == 33
							|| i == 34 || i == 40 || i == 41) {
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsFirst[i],
								getSettingInt("widget_weekend_font_color",
										Color.RED));
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsSecond[i],
								getSettingInt("widget_weekend_font_color",
										Color.RED));
					} else {
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsFirst[i],
								getSettingInt("widget_workday_font_color",
										Color.WHITE));
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsSecond[i],
								getSettingInt("widget_workday_font_color",
										Color.WHITE));
					}
				}

				// Set after the category color so today's color wins for that cell.
				if (i == todayIndex) {
					remoteViews.setTextColor(ExtraResourceIds.groupIdsFirst[i],
							getSettingInt("widget_today_font_color", Color.WHITE));
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsSecond[i],
							getSettingInt("widget_today_font_color", Color.WHITE));
				}

				remoteViews.setTextViewText(ExtraResourceIds.groupIdsFirst[i],
						lunarDayLabels[i]);
				remoteViews.setTextViewText(ExtraResourceIds.groupIdsSecond[i],
						monthLabels[i]);
			}
		} else {
			for (int i = 0; i < 42; i++) {
				// Every marker is cleared first, then set again only for days with alarms.
				remoteViews.setImageViewResource(ResourceIds.evenEntryIds[i], 0);
				if (i < 41)
					remoteViews.setImageViewResource(ResourceIds.oddEntryIds[i],
							R.drawable.entry_bg);

				if ("".equals(lunarDayLabels[i])
						|| dbHelper.countAlarmsOnDate(
								year,
								month,
								String.valueOf(Integer.valueOf(lunarDayLabels[i]))) == 0) {
					remoteViews.setImageViewResource(ResourceIds.evenEntryIds[i], 0);
				} else {
					remoteViews.setImageViewResource(ResourceIds.evenEntryIds[i],
							DrawableIds.dayMarkers[0]);
				}

				if (monthLabels[i].length() >= 3 || monthLabels[i] == "元旦"
						|| monthLabels[i] == "春节" || monthLabels[i] == "除夕") {
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsFirst[i],
							getSettingInt("widget_holiday_font_color",
									Color.GREEN));
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsSecond[i],
							getSettingInt("widget_holiday_font_color",
									Color.GREEN));
				} else if (isHoliday(monthLabels[i])) {
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsFirst[i],
							getSettingInt("widget_holiday_font_color",
									Color.GREEN));
					remoteViews.setTextColor(
							ExtraResourceIds.groupIdsSecond[i],
							getSettingInt("widget_holiday_font_color",
									Color.GREEN));
				} else if (weekFirstDay == 0) {
					if (i == 0 || i == 6 || i == 7 || i == 13 || i == 14
							|| i == 20 || i == 21 || i == 27 || i == 28
							|| i == 34 || i == 35 || i == 41) {
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsFirst[i],
								getSettingInt("widget_weekend_font_color",
										Color.RED));
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsSecond[i],
								getSettingInt("widget_weekend_font_color",
										Color.RED));
					} else {
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsFirst[i],
								getSettingInt("widget_workday_font_color",
										Color.WHITE));
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsSecond[i],
								getSettingInt("widget_workday_font_color",
										Color.WHITE));
					}

				} else {
					if (i == 5 || i == 6 || i == 12 || i == 13 || i == 19
							|| i == 20 || i == 26 || i == 27 || i == 33
							|| i == 34 || i == 40 || i == 41) {
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsFirst[i],
								getSettingInt("widget_weekend_font_color",
										Color.RED));
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsSecond[i],
								getSettingInt("widget_weekend_font_color",
										Color.RED));
					} else {
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsFirst[i],
								getSettingInt("widget_workday_font_color",
										Color.WHITE));
						remoteViews.setTextColor(
								ExtraResourceIds.groupIdsSecond[i],
								getSettingInt("widget_workday_font_color",
										Color.WHITE));
					}
				}

				remoteViews.setTextViewText(ExtraResourceIds.groupIdsFirst[i],
						lunarDayLabels[i]);
				remoteViews.setTextViewText(ExtraResourceIds.groupIdsSecond[i],
						monthLabels[i]);
			}
		}

		// A month_flag_bg of 0 hides the month number view; any other value shows it.
		if (AppPreferences.getInstance().getInt("month_flag_bg", 0) == 0) {
			remoteViews.setViewVisibility(R.id.textview_monthbelonged, View.GONE);
		} else {
			remoteViews.setViewVisibility(R.id.textview_monthbelonged,
					View.VISIBLE);
		}

		// Cell 35 is the first cell of the sixth row, and its label decides whether that row's
		// views are shown.
		if (lunarDayLabels[35] == "") {
			remoteViews.setViewVisibility(R.id.oddItems, View.GONE);
			remoteViews.setViewVisibility(R.id.line36, View.GONE);
			remoteViews.setViewVisibility(R.id.evenItems, View.GONE);
		} else {
			remoteViews.setViewVisibility(R.id.oddItems, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.line36, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.evenItems, View.VISIBLE);
		}

		// Closed after the last alarm count; the views are returned without further database use.
		dbHelper.closeDatabase();
		return remoteViews;
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super runs first so the standard widget broadcasts reach their callbacks; initWidget
		// then refreshes the manager, the ids and the shared context that the rest of this method
		// uses.
		super.onReceive(context, intent);

		initWidget(context);

		String action = intent.getAction();
		// Any non-null action other than previous or next, the refresh button and system
		// broadcasts alike, resets the shown month to today before the rebuild.
		if (action != null) {
			if (action.equals("com.ixtevio.calendar.LAST_MONTH")) {
				if (getMonth() == 1) {
					// Navigation stays within 1901 to 2100: going back from January 1901 or
					// forward from December 2100 returns without a rebuild.
					if (getYear() <= 1901)
						return;

					// Crossing a year boundary writes the year first, then the month; going back
					// from January 2024 gives December 2023.
					putSetting("year", getYear()-1);
					putSetting("month", 12);

				} else {
					putSetting("month", getMonth()-1);
				}
			} else if (action.equals("com.ixtevio.calendar.NEXT_MONTH")) {
				if ((getMonth()) == 12) {
					if (getYear() >= 2100)
						return;

					putSetting("year", getYear()+1);
					putSetting("month", 1);

				} else {
					putSetting("month", getMonth()+1);
				}
			} else {
				// 刷新及其他广播都回到当前年月
				putSetting("year", DateFormatUtil.getInstance()
						.formatCurrentAsInt("yyyy"));

				putSetting("month", DateFormatUtil.getInstance()
						.formatCurrentAsInt("MM"));

			}
			// The views are built once from the shared context and given to the manager for the
			// ids found by initWidget.
			final RemoteViews views = buildViews(appContext);
			for (int appWidgetId : appWidgetIds) {
				appWidgetManager.updateAppWidget(appWidgetIds, views);
			}
		}
	}
}
