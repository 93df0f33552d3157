/*
 * Live search for the events list: non-empty text replaces the owner's events and their date
 * labels with rows whose content matches the query, then refreshes the adapter. Clearing the text
 * restores the filtered list through reloadEvents. The database is opened for each query and
 * closed in finally.
 */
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


final class SearchWatcher implements TextWatcher {
 	final EventsListActivity2 owner;

 	SearchWatcher(EventsListActivity2 owner) {
		this.owner = owner;
	}

 	@Override
 	public final void afterTextChanged(Editable s) {
 		if (!TextUtils.isEmpty(s.toString())) {
 			// events and eventItems are parallel lists, one date label per event, so both are
 			// cleared and filled together.
 			owner.events.clear();
 			owner.eventItems.clear();
 			CalendarDao dao = EventsListActivity2.mCalendarDBAdapter;
 			Cursor cursor = null;
 			try {
 				dao.openDatabase();
 				cursor = dao.queryByContent(s.toString());

 				if (cursor != null) {
 					int count = cursor.getCount();
 					Log.e("LGL", "count = "+count);
 					for (int i = 0; i < count; i++) {
 						EventsListItem eventItem = EventsCursorHelper
 								.readEvent(cursor);
 						owner.events.add(eventItem);
 						// The label joins year, month and day with hyphens, passing month and day
 						// through the LunarUtil helpers.
 						owner.eventItems.add(eventItem.getYear() + "-"
 								+ LunarUtil.padTwoDigits(eventItem.getMonth())
 								+ "-" + LunarUtil.padToTwoChars(eventItem.getDay()));

 						// Advancing after each read makes the next pass read the next row; count
 						// bounds the loop.
 						cursor.moveToNext();
 					}
 				}

 			} catch (Exception e) {
 				// keep whatever was collected before the failure
 			} finally {
 				dao.closeDatabase();
 				if (cursor != null) {
 					cursor.close();
 				}
 			}

 			// Reached after the finally, so the list also refreshes when the query threw.
 			owner.updateEmptyState();
 			owner.eventsAdapter.setData(owner.eventItems, owner.events);
 			// Re-applies edit mode so search results stay selectable while editing.
 			owner.eventsAdapter.setShowSelection(owner.editMode);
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
