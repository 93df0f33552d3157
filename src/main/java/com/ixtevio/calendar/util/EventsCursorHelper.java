package com.ixtevio.calendar.util;

import android.database.Cursor;

import com.ixtevio.calendar.bean.EventsListItem;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;

import java.util.List;

public final class EventsCursorHelper {
    /**
     * loadEvents sets this to year年month月, with no zero padding.
     */
    static String monthTitle;

    /**
     * Reads the cursor's current row by fixed column index, and column 4 is not read. The cursor
     * must already be positioned on a row.
     */
    public static EventsListItem readEvent(final Cursor cursor) {
        final EventsListItem eventsInfo = new EventsListItem();
        eventsInfo.setContent(cursor.getString(13));
        eventsInfo.setRemindType(cursor.getInt(14));
        eventsInfo.setCategory(cursor.getInt(1));
        eventsInfo.setStatus(cursor.getInt(2));
        eventsInfo.setYear(cursor.getInt(3));
        eventsInfo.setMonth(cursor.getInt(5));
        eventsInfo.setDay(cursor.getInt(6));
        eventsInfo.setWeekday(cursor.getInt(7));
        eventsInfo.setHour(cursor.getInt(15));
        eventsInfo.setMinute(cursor.getInt(16));
        eventsInfo.setRepeatType(cursor.getInt(17));
        eventsInfo.setId(cursor.getInt(0));
        return eventsInfo;
    }

    // spinnerPosition: 0 = all events, 1 = events of the year, otherwise events of the month
    public static void loadEvents(final CalendarDao eventsDbAdapter, final List eventsInfoList, final List dateList, final int year, final int month, final int spinnerPosition) {
        EventsCursorHelper.monthTitle = year + "年" + month + "月";
        Cursor eventsCursor = null;
        try {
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
                // Each row is read before moveToNext, so the query must return the cursor already
                // on its first row. Both lists grow together, so index i in each refers to the
                // same event.
                for (int count = eventsCursor.getCount(), i = 0; i < count; ++i) {
                    final EventsListItem eventsInfo = readEvent(eventsCursor);
                    eventsInfoList.add(eventsInfo);
                    dateList.add(eventsInfo.getYear() + "-" + LunarUtil.padTwoDigits(eventsInfo.getMonth()) + "-" + LunarUtil.padToTwoChars(eventsInfo.getDay()));
                    eventsCursor.moveToNext();
                }
            }
        }
        catch (Exception ex) {}
        finally {
            eventsDbAdapter.closeDatabase();
        }
    }
}
