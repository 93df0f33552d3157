package com.ixtevio.calendar.activity;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.ixtevio.calendar.bean.EventsListItem;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.EventsCursorHelper;
import com.ixtevio.calendar.util.LunarUtil;

import java.util.List;

final class SearchWatcher implements TextWatcher {
 	final EventsListActivity2 owner;

 	SearchWatcher(EventsListActivity2 context) {
		owner = context;
	}

 	@Override
 	public final void afterTextChanged(Editable s) {
 		// Any text runs a content search, and clearing the field falls back to the normal filtered
 		// list.
 		if (TextUtils.isEmpty(s.toString()) == false) {
 			// Both lists are cleared and filled in step, so index i in each refers to the same
 			// event.
 			owner.events.clear();
 			owner.eventItems.clear();
 			CalendarDao mCalendarDao;

 			mCalendarDao = EventsListActivity2.mCalendarDBAdapter;
 			List<EventsListItem> list = owner.events;
 			List<String> sysDateList = owner.eventItems;
 			Cursor mCalendarCursor = null;
 			try {
 				mCalendarDao.openDatabase();
 				mCalendarCursor = mCalendarDao.queryByContent(s.toString());

 				// A null cursor leaves both lists empty, but the empty state and adapter are still
 				// refreshed below.
 				if (mCalendarCursor != null) {
 					int iCnt = mCalendarCursor.getCount();
 					Log.e("LGL", "count = "+iCnt);
 					for (int i = 0; i < iCnt; i++) {
 						EventsListItem eventItem = EventsCursorHelper
 								.readEvent(mCalendarCursor);
 						list.add(eventItem);
 						// Each event also gets a year-month-day string built with the two padding
 						// helpers.
 						sysDateList.add(eventItem.getYear() + "-"
 								+ LunarUtil.padTwoDigits(eventItem.getMonth())
 								+ "-" + LunarUtil.padToTwoChars(eventItem.getDay()));

 						mCalendarCursor.moveToNext();
 					}
 				}

 			} catch (Exception e) {
 				// keep whatever was collected before the failure
 			} finally {
 				// The database and cursor are released on every path, including after a failure.
 				mCalendarDao.closeDatabase();
 				if (mCalendarCursor != null) {
 					mCalendarCursor.close();
 				}
 			}

 			owner.updateEmptyState();
 			// The edit mode is reapplied, so results show in the same mode as the list they
 			// replace.
 			owner.eventsAdapter.setData(owner.eventItems, owner.events);
 			owner.eventsAdapter.setShowReminder(owner.editMode);
 			owner.eventsAdapter.notifyDataSetChanged();
 		} else {
 			owner.reloadEvents(owner.filterMode);
 		}
 	}

 	@Override
 	public final void beforeTextChanged(CharSequence s, int start, int count,
 			int after) {
 	}

 	@Override
 	public final void onTextChanged(CharSequence s, int start, int before,
 			int count) {
 	}
 }
