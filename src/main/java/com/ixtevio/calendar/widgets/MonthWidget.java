/*
 * Draws a month calendar grid into home-screen widgets and lets the user page between months. All
 * instances share one static MonthDisplayHelper. shiftMonth builds it from a year and month stored
 * in AppPreferences, so paging one widget changes the month that every widget shows the next time
 * it is redrawn. onUpdate and onReceive both call buildViews, which reads the widget's ThemeColors
 * and then calls renderDay for each of the 42 cells. After that, bindClickIntents wires the
 * buttons back to the concrete subclass, and AppWidgetManager receives the finished views.
 */
package com.ixtevio.calendar.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.MonthDisplayHelper;
import android.view.View;
import android.widget.RemoteViews;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.AddEvent2;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.activity.TabActivity;
import com.ixtevio.calendar.bean.LabelBean;
import com.ixtevio.calendar.bean.ThemeColors;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.CalendarCellIds;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.HolidayHelper;
import com.ixtevio.calendar.util.HolidayInfo;
import com.ixtevio.calendar.util.ResourceIds;

import java.util.Calendar;
import java.util.List;

public abstract class MonthWidget extends AppWidgetProvider {

    /**
     * Holds the month being displayed, shared by every widget and every subclass; it stays null
     * until the first shiftMonth call.
     */
    static MonthDisplayHelper monthHelper;

    /**
     * Rebuilds each requested widget completely, then binds its click intents and pushes the
     * views; a null or empty id array does nothing.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            return;
        }

        for (int widgetId : appWidgetIds) {
            // A fresh Intent is needed per widget because bindClickIntents changes the intent it
            // is given, step by step.
            Intent intent = new Intent();
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            RemoteViews views = buildViews(context, widgetId);
            bindClickIntents(intent, views, context, widgetId);
            appWidgetManager.updateAppWidget(widgetId, views);
        }

    }

    /**
     * Drops the stored ThemeColors row of each removed widget, so getWidgetConfig no longer finds
     * it.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            MApplication.dbHelper.deleteWidgetConfig(appWidgetIds[i]);
        }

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

    /**
     * Builds the complete RemoteViews for one widget. It applies theme styling when a config row
     * exists, then fills the 6x7 grid and the header for the month in monthHelper.
     */
    private static RemoteViews buildViews(Context context, int widgetId) {

        // The helper is created lazily at the current month, because every step below reads it.
        if (monthHelper == null) {
            shiftMonth(0);
        }

        String date = null;
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_layout);

        // The database is open only around the config read; renderDay later queries alarms through
        // MApplication.dbHelper directly.
        CalendarDao dao = MApplication.getInstance().getDbHelper();
        dao.openDatabase();
        ThemeColors colorScheme = dao.getWidgetConfig(widgetId);
        dao.closeDatabase();


        // With no stored config, nothing here is styled, the font sizes are left unset, and
        // renderDay sets no colours or day backgrounds.
        if (colorScheme != null) {
            // getStyle picks background style 0 to 3. renderDay also uses it to index the
            // ResourceIds icon arrays, so every style needs an entry there. Any other value sets
            // no background here.
            switch (colorScheme.getStyle()) {
                case 0:
                    // A square bitmap one screen width wide, filled with a black rounded rectangle
                    // whose alpha is getAlpha (0 to 255 for Color.argb).
                    Bitmap b = Bitmap.createBitmap(MApplication.screenWidth,
                            MApplication.screenWidth, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
                    RectF rectF = new RectF(rect);
                    Paint p = new Paint(
                            Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

                    // Corner radius in pixels, used for both x and y.
                    int round = 10;

                    p.setColor(Color.argb(colorScheme.getAlpha(), 0, 0, 0));
                    c.drawRoundRect(rectF, round, round, p);

                    c.drawBitmap(b, rect, rectF, p);
                    views.setImageViewBitmap(R.id.bgView, b);

                    views.setInt(R.id.calendar_grid, "setBackgroundResource",
                            R.drawable.widget_grid_bg);

                    views.setTextColor(R.id.background_month_text, context.getResources().getColor(R.color.white_80_transparent));
                    break;

                case 1:
                    views.setImageViewResource(R.id.bgView, 0);
                    views.setInt(R.id.llHeader, "setBackgroundResource",
                            R.drawable.header_transparent);
                    views.setInt(R.id.calendar_grid, "setBackgroundResource",
                            R.drawable.widget_bg_transparent);
                    views.setInt(R.id.llBody, "setBackgroundResource",
                            R.drawable.widget_bg);

                    views.setTextColor(R.id.background_month_text, context.getResources().getColor(R.color.black));
                    break;

                case 2:
                    views.setImageViewResource(R.id.bgView, 0);
                    views.setInt(R.id.llHeader, "setBackgroundResource",
                            R.drawable.header_transparent);
                    views.setInt(R.id.calendar_grid, "setBackgroundResource",
                            R.drawable.widget_bg_transparent);
                    views.setInt(R.id.llBody, "setBackgroundResource",
                            R.drawable.widget_bg_black);

                    views.setTextColor(R.id.background_month_text, context.getResources().getColor(R.color.black));
                    break;

                case 3:
                    views.setImageViewResource(R.id.bgView, 0);
                    views.setInt(R.id.llHeader, "setBackgroundResource",
                            R.drawable.header_transparent);
                    views.setInt(R.id.calendar_grid, "setBackgroundResource",
                            R.drawable.widget_bg_transparent);
                    views.setInt(R.id.llBody, "setBackgroundResource",
                            R.drawable.widget_saved_white);

                    views.setTextColor(R.id.background_month_text, context.getResources().getColor(R.color.black));
                    break;
            }

            AppPreferences appPreferences = AppPreferences.getInstance();
            // The large faded month number shows only when the preference equals 1; any other
            // value hides it.
            if (appPreferences.getInt("month_flag_bg", 0) == 1) {
                views.setViewVisibility(R.id.background_month_text, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.background_month_text, View.GONE);
            }

            // The seven weekday-name cells take the highlight colour, and the month header takes
            // the border colour.
            for (int i = 0; i < 7; i++) {
                views.setTextColor(CalendarCellIds.weekdayNameIds[i], colorScheme.getHighlightColor());
            }
            views.setTextColor(R.id.header_month_text, colorScheme.getBorderColor());
        }
        int year = monthHelper.getYear();
        // MonthDisplayHelper months are 0-based, so adding 1 gives 1 to 12, the form used by the
        // holiday list and by the alarm query.
        int month = monthHelper.getMonth() + 1;

        views.setTextViewText(R.id.background_month_text, String.valueOf(month));
        String[] labels = null;
        String[] summaries = null;

        // Takes the first entry for this year and month. Its comma-separated rest days become
        // labels and its work days become summaries; with no match, both stay null.
        for (LabelBean l : (List<LabelBean>) MApplication.holidays) {
            if (l.getYear() == year && l.getMonth() == month) {
                labels = l.getRestDays().split(",");
                summaries = l.getWorkDays().split(",");
                break;
            }
        }

        // Always draws six rows of seven cells; cells outside the month show days of the adjacent
        // months.
        for (int i = 0; i < 6; i++) { //6行

            for (int j = 0; j < 7; j++) { //7列

                // Clears the cell background first, so an icon from an earlier month cannot remain
                // on a cell that renderDay leaves without one.
                views.setInt(CalendarCellIds.firstRowIds[i][j],
                        "setBackgroundResource", 0);

                date = renderDay(views, i, j, year, month, summaries, labels,
                        colorScheme);

                // getDayAt gives the day of the month even for cells of the adjacent months, for
                // example 30 or 31 in the first row.
                views.setTextViewText(CalendarCellIds.secondRowIds[i][j],
                        String.valueOf(monthHelper.getDayAt(i, j)));

                views.setTextViewText(CalendarCellIds.thirdRowIds[i][j], date);

                // The day number takes getTextSize as its size, and the holiday line below it
                // takes getPadding as its size.
                if (colorScheme != null) {//字号
                    views.setFloat(CalendarCellIds.secondRowIds[i][j],
                            "setTextSize", colorScheme.getTextSize());
                    views.setFloat(CalendarCellIds.thirdRowIds[i][j],
                            "setTextSize", colorScheme.getPadding());
                }
            }
        }

        // Pads single-digit months with a zero: month 3 gives "-03", while month 11 gives "-11".
        views.setTextViewText(R.id.header_month_text,
                year + "-" + (month > 9 ? month : '0' + String.valueOf(month)));
        // Weekday labels come from MApplication.weekDayNames in index order, so that array must
        // match the week start chosen in shiftMonth.
        for (int i = 0; i < 7; i++) {
            views.setTextViewText(CalendarCellIds.weekdayNameIds[i],
                    MApplication.weekDayNames[i]);

        }

        return views;

    }

    /**
     * Colours one cell and picks its background icon. It returns the HolidayHelper name for the
     * cell's date, which buildViews shows as the cell's lower text.
     */
    private static String renderDay(RemoteViews views, int row, int col,
                                    int year, int month, String[] summaries, String labels[],
                                    ThemeColors colorScheme) {
        String day = null;
        boolean isSummary = false;
        boolean hasAlarm = false;
        boolean isToday = false;
        // Cells outside the month only get the divider colour and their day name; they get no
        // alarm lookup and no icon.
        if (!monthHelper.isWithinCurrentMonth(row, col)) {
            if (colorScheme != null) {
                views.setTextColor(CalendarCellIds.secondRowIds[row][col],
                        colorScheme.getDividerColor());
                views.setTextColor(CalendarCellIds.thirdRowIds[row][col],
                        colorScheme.getDividerColor());
            }

            // cells of the top rows belong to the previous month, the others to the next one
            int otherYear;
            int otherMonth;
            // Cells before the offset belong to the previous month. getMonth is 0-based, so for a
            // 0-based month of 4 the previous month is 4 in 1-based terms, and month 0 wraps to
            // December of the year before. Any other outside cell belongs to the next month, which
            // is getMonth plus 2, and month 11 wraps to January of the next year.
            if (col < monthHelper.getOffset() && row < 2) {
                if (monthHelper.getMonth() == 0) {
                    otherYear = monthHelper.getYear() - 1;
                    otherMonth = 12;
                } else {
                    otherYear = monthHelper.getYear();
                    otherMonth = monthHelper.getMonth();
                }
            } else if (monthHelper.getMonth() == 11) {
                otherYear = monthHelper.getYear() + 1;
                otherMonth = 1;
            } else {
                otherYear = monthHelper.getYear();
                otherMonth = monthHelper.getMonth() + 2;
            }

            day = HolidayHelper.getDayInfo(otherYear, otherMonth,
                    monthHelper.getDayAt(row, col)).name;
        } else {
            HolidayInfo h = HolidayHelper.getDayInfo(year, month,
                    monthHelper.getDayAt(row, col));

            day = h.name;

            if (colorScheme != null) {
                views.setTextColor(CalendarCellIds.secondRowIds[row][col],
                        colorScheme.getTextColor());

                views.setTextColor(CalendarCellIds.thirdRowIds[row][col],
                        colorScheme.getTextColor());

                // Highlights the weekend columns. With a Sunday start (preference 0) they are
                // columns 0 and 6; with a Monday start they are columns 5 and 6, matching the week
                // start chosen in shiftMonth.
                AppPreferences appPreferences = AppPreferences.getInstance();
                if (appPreferences.getInt("week_first_day", 0) == 0) {
                    if (col == 0 || col == 6) {
                        views.setTextColor(CalendarCellIds.secondRowIds[row][col],
                                colorScheme.getPositiveColor());
                    }
                } else {
                    if (col == 5 || col == 6) {
                        views.setTextColor(CalendarCellIds.secondRowIds[row][col],
                                colorScheme.getPositiveColor());
                    }
                }
                // On holidays, only the lower name line turns to the negative colour.
                if (h.holiday) {
                    views.setTextColor(CalendarCellIds.thirdRowIds[row][col],
                            colorScheme.getNegativeColor());
                }
            }

            // The day is passed as a string; any stored alarm on that date counts.
            hasAlarm = (MApplication.dbHelper.countAlarmsOnDate(year,
                    month, String.valueOf(monthHelper.getDayAt(row, col))) > 0);


            // Today's colours are set after the weekend and holiday colours, so they override
            // both.
            if (monthHelper.getDayAt(row, col) == Calendar.getInstance().get(
                    Calendar.DATE)
                    && month == Calendar.getInstance().get(Calendar.MONTH) + 1
                    && year == Calendar.getInstance().get(Calendar.YEAR)) { //今天
                isToday = true;

                if (colorScheme != null) {
                    views.setTextColor(CalendarCellIds.secondRowIds[row][col],
                            colorScheme.getShadowColor());
                    views.setTextColor(CalendarCellIds.thirdRowIds[row][col],
                            colorScheme.getShadowColor());
                }
            }
            // The day is matched as text against each rest-day entry, so an entry such as "05"
            // would not match day 5.
            boolean hasLabel = false;

            if (labels != null) {
                for (String s : labels) {
                    if (String.valueOf(monthHelper.getDayAt(row, col))
                            .equalsIgnoreCase(s)) {
                        hasLabel = true;
                        break;
                    }
                }
            }
            // A rest day takes precedence: a day found in labels is never checked against
            // summaries.
            if (summaries != null && !hasLabel) {
                for (String s : summaries) {
                    if (String.valueOf(monthHelper.getDayAt(row, col))
                            .equalsIgnoreCase(s)) {
                        isSummary = true;
                        break;
                    }
                }
            }

            // Today's icons are indexed by getStyle, so each style needs an entry in each of the
            // six ResourceIds arrays. The choice goes by today, then by alarm, then by rest day,
            // work day or plain.
            if (colorScheme != null) {
                if (isToday) {
                    if (hasAlarm) {
                        if (hasLabel) {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    ResourceIds.todayEventsRestDayIcons[colorScheme.getStyle()]);
                        } else if (isSummary) {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    ResourceIds.todayEventsWorkDayIcons[colorScheme.getStyle()]);
                        } else {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    ResourceIds.todayEventsIcons[colorScheme.getStyle()]);
                        }
                    } else {
                        if (hasLabel) {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    ResourceIds.todayRestDayIcons[colorScheme.getStyle()]);
                        } else if (isSummary) {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    ResourceIds.todayWorkDayIcons[colorScheme.getStyle()]);
                        } else {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    ResourceIds.todayIcons[colorScheme.getStyle()]);
                        }
                    }
                } else {
                    // Days other than today use fixed drawables, whatever the style.
                    if (hasAlarm) {
                        if (hasLabel) {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    R.drawable.calendar_day_saved_with_note);
                        } else if (isSummary) {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    R.drawable.calendar_day_saved_with_bg);
                        } else {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    R.drawable.calendar_day_saved);
                        }

                    } else {
                        // A day with no alarm, no rest-day entry and no work-day entry keeps the
                        // empty background set in buildViews.
                        if (hasLabel) {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    R.drawable.calendar_day_note);
                        } else if (isSummary) {
                            views.setInt(CalendarCellIds.firstRowIds[row][col],
                                    "setBackgroundResource",
                                    R.drawable.calendar_day_bg);
                        }
                    }
                }

            }
        }

        return day;
    }

    /**
     * Moves the stored month back by one (-1), to the current month (0), or forward by one (1). It
     * then saves the result and rebuilds monthHelper; any other offset only re-saves the stored
     * values.
     */
    private static void shiftMonth(int offset) {
        int year = getTempValue("widget_temp_year");
        int month = getTempValue("widget_temp_month");

        switch (offset) {
            case -1:
                // Paging stops at January 1901 and December 2100: from 1901-01, going back leaves
                // year and month as they are, and from 2100-12 the same holds going forward.
                if (month == 1) {
                    if (year > 1901) {
                        year = year - 1;
                        month = 12;
                    }
                } else {
                    month = month - 1;
                }

                break;

            case 0:
                year = DateFormatUtil.getInstance()
                        .formatCurrentAsInt("yyyy");
                month = DateFormatUtil.getInstance()
                        .formatCurrentAsInt("MM");
                break;

            case 1:
                if (month == 12) {
                    if (year < 2100) {
                        year = year + 1;
                        month = 1;
                    }
                } else {
                    month = month + 1;
                }

                break;
        }

        // Both values are saved before monthHelper is built, so the next call starts from this
        // month.
        saveTempValue("widget_temp_year", year);
        saveTempValue("widget_temp_month", month);

        AppPreferences appPreferences = AppPreferences.getInstance();
        int weekFirstDay = appPreferences.getInt("week_first_day", 0);
        // The week start is passed as 1 or 2, which are Calendar.SUNDAY and Calendar.MONDAY.
        // Preference values other than 0 and 1 leave monthHelper unchanged.
        if (weekFirstDay == 0) {
            monthHelper = new MonthDisplayHelper(year, month - 1, 1);
        } else if (weekFirstDay == 1) {
            monthHelper = new MonthDisplayHelper(year, month - 1, 2);
        }
    }

    /**
     * Reads the stored year or month and falls back to the current one. Any other key returns -1.
     */
    private static int getTempValue(String key) {
        int value = -1;
        if (key.equalsIgnoreCase("widget_temp_year")) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            value = appPreferences.getInt(
                    key,
                    DateFormatUtil.getInstance()
                            .formatCurrentAsInt("yyyy"));
        } else if (key.equalsIgnoreCase("widget_temp_month")) {
            AppPreferences appPreferences = AppPreferences.getInstance();
            value = appPreferences.getInt(
                    key,
                    DateFormatUtil.getInstance()
                            .formatCurrentAsInt("MM"));
        }

        return value;
    }

    /**
     * Saves one int and commits it at once, so the month stays the same across separate
     * broadcasts.
     */
    private static void saveTempValue(String key, int value) {
        AppPreferences appPreferences = AppPreferences.getInstance();
        appPreferences.putInt(key, value);
        appPreferences.commit();
    }

    //接收广播,更新所有的widget view
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calls super first, so framework actions are handled before the month logic runs. The
        // REFRESH action, like any other non-null action that is not previous or next, resets to
        // the current month.
        super.onReceive(context, intent);
        //update one or all widget view
        String action = intent.getAction();

        if (action != null) {
            if (action.equalsIgnoreCase("com.ixtevio.calendar.LAST_MONTH")) {
                shiftMonth(-1);
            } else if (action
                    .equalsIgnoreCase("com.ixtevio.calendar.NEXT_MONTH")) {
                shiftMonth(1);
            } else {
                shiftMonth(0);
            }

            // Clicks carry a single widget id, so only that widget is rebuilt. Broadcasts without
            // that extra rebuild every id stored in the database instead.
            int appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId != -1) {
                RemoteViews views = buildViews(context, appWidgetId);
                AppWidgetManager appWidgetManager = AppWidgetManager
                        .getInstance(context);

                Intent i = new Intent();
                i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                bindClickIntents(i, views, context, appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, views);

            } else {
                CalendarDao dao = MApplication.getInstance().getDbHelper();
                dao.openDatabase();

                List<Integer> appwidgetIds = dao.getWidgetIds();
                dao.closeDatabase();

                if (appwidgetIds != null && !appwidgetIds.isEmpty()) {
                    for (int id : appwidgetIds) {
                        RemoteViews views = buildViews(context, id);
                        AppWidgetManager appWidgetManager = AppWidgetManager
                                .getInstance(context);
                        Intent i = new Intent();
                        i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
                        bindClickIntents(i, views, context, id);
                        appWidgetManager.updateAppWidget(id, views);
                    }
                }
            }
        }
    }

    /**
     * Binds five click targets to one intent that is changed step by step; each PendingIntent
     * receives a copy taken at that step.
     */
    private void bindClickIntents(Intent intent, RemoteViews views,
                                  Context context, int appwidgetId) {
        // getClass is the concrete subclass, so each provider class receives the clicks from its
        // own widgets.
        intent.setClass(context, getClass());
        intent.setAction("com.ixtevio.calendar.LAST_MONTH");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appwidgetId);
        // Using the widget id as request code keeps each widget's PendingIntents apart. Extras do
        // not distinguish PendingIntents, so without it FLAG_CANCEL_CURRENT would cancel another
        // widget's buttons. The three broadcasts differ by action. Each PendingIntent gets its own
        // copy of the intent, which is changed again for the next button.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                appwidgetId, new Intent(intent), PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.ibPrevious, pendingIntent);

        intent.setClass(context, getClass());
        intent.setAction("com.ixtevio.calendar.NEXT_MONTH");
        pendingIntent = PendingIntent.getBroadcast(context, appwidgetId,
                new Intent(intent), PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.ibForward, pendingIntent);

        intent.setClass(context, getClass());
        intent.setAction("com.ixtevio.calendar.REFRESH");
        pendingIntent = PendingIntent.getBroadcast(context, appwidgetId,
                new Intent(intent), PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.ibBack, pendingIntent);

        // The add button opens AddEvent2 with "add" set to 1 and "is_add_event" set to true. The
        // action set at the refresh step is still on the intent.
        intent.setClass(context, AddEvent2.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_add_event", true);
        intent.putExtra("add", 1);
        intent.putExtras(bundle);

        pendingIntent = PendingIntent.getActivity(context, appwidgetId, new Intent(intent),
                PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.ivAdd, pendingIntent);

        // The header opens TabActivity with the LAUNCH action; the extras added for AddEvent2 are
        // still carried along.
        intent.setClass(context, TabActivity.class);
        intent.setAction("com.ixtevio.calendar.LAUNCH");

        pendingIntent = PendingIntent.getActivity(context, appwidgetId, new Intent(intent),
                PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.header_layout,
                pendingIntent);
    }
}
