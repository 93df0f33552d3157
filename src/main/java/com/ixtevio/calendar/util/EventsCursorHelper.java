/*
 * Turns rows of the events table into EventsListItem objects. loadEvents opens the database
 * through CalendarDao, picks a query from spinnerPosition, reads each row with readEvent and
 * appends it to the caller's lists. It then closes the cursor and the database in every case.
 */
package com.ixtevio.calendar.util;

import android.database.Cursor;

import com.ixtevio.calendar.bean.EventsListItem;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;

import java.util.List;

public final class EventsCursorHelper {
    /**
     * Set on every loadEvents call, before querying, to year + 年 + month + 月; it stays as shared
     * static state between calls.
     */
    static String monthTitle;

    /**
     * Reads the cursor's current cal_table row by column name. The cursor must already be
     * positioned on a row.
     */
    public static EventsListItem readEvent(final Cursor cursor) {
        final EventsListItem eventsInfo = new EventsListItem();
        eventsInfo.setTitle(cursor.getString(cursor.getColumnIndex("content")));
        eventsInfo.setReminderType(cursor.getInt(cursor.getColumnIndex("is_on")));
        eventsInfo.setCategory(cursor.getInt(cursor.getColumnIndex("is_on")));
        eventsInfo.setStatus(cursor.getInt(cursor.getColumnIndex("state")));
        eventsInfo.setYear(cursor.getInt(cursor.getColumnIndex("alarm_year")));
        eventsInfo.setMonth(cursor.getInt(cursor.getColumnIndex("alarm_month")));
        eventsInfo.setDay(cursor.getInt(cursor.getColumnIndex("alarm_day")));
        eventsInfo.setWeek(cursor.getInt(cursor.getColumnIndex("alarm_week")));
        eventsInfo.setHour(cursor.getInt(cursor.getColumnIndex("alarm_hour")));
        eventsInfo.setMinute(cursor.getInt(cursor.getColumnIndex("alarm_minute")));
        eventsInfo.setRepeatType(cursor.getInt(cursor.getColumnIndex("repeat")));
        eventsInfo.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        return eventsInfo;
    }

    // spinnerPosition: 0 = all events, 1 = events of the year, otherwise events of the month
    public static void loadEvents(final CalendarDao eventsDbAdapter, final List eventsInfoList, final List dateList, final int year, final int month, final int spinnerPosition) {
        EventsCursorHelper.monthTitle = year + "年" + month + "月";
        Cursor eventsCursor = null;
        try {
            // Any exception from here on is swallowed: loading stops and the lists keep the rows
            // already added.
            eventsDbAdapter.openDatabase();
            switch (spinnerPosition) {
                case 0: {
                    eventsCursor = eventsDbAdapter.queryAll();
                    break;
                }
                case 1: {
                    eventsCursor = eventsDbAdapter.queryByAlarmYear(String.valueOf(year));
                    break;
                }
                default: {
                    eventsCursor = eventsDbAdapter.queryByAlarmMonth(String.valueOf(year), String.valueOf(month));
                    break;
                }
            }
            if (eventsCursor != null) {
                // The loop never calls moveToFirst, so the query must return a cursor already on
                // its first row; it reads exactly getCount rows.
                for (int count = eventsCursor.getCount(), i = 0; i < count; ++i) {
                    final EventsListItem eventsInfo = readEvent(eventsCursor);
                    // Both lists are appended to and never cleared, and they grow in step: one
                    // date string per item, joined with hyphens through the LunarUtil helpers.
                    eventsInfoList.add(eventsInfo);
                    dateList.add(eventsInfo.getYear() + "-" + LunarUtil.padTwoDigits(eventsInfo.getMonth()) + "-" + LunarUtil.padToTwoChars(eventsInfo.getDay()));
                    eventsCursor.moveToNext();
                }
            }
        }
        catch (Exception ex) {}
        finally {
            // Runs whether or not the query or a row read failed.
            if (eventsCursor != null) {
                eventsCursor.close();
            }
            eventsDbAdapter.closeDatabase();
        }
    }
}
