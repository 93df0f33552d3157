/*
 * Handles messages for the events list: 100 carries a DateBean and a filter mode in arg1, sets the
 * shown year and month, saves the filter to preferences and reloads; 103 removes the event at
 * index arg1 and refreshes the adapter.
 */
package com.ixtevio.calendar.activity;

import android.os.Handler;
import android.os.Message;

import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.util.AppPreferences;

final class EventsHandler extends Handler {
 	final EventsListActivity2 owner;

 	EventsHandler(EventsListActivity2 owner) {
		this.owner = owner;
	}

 	@Override
 	public final void handleMessage(Message message) {
 		switch (message.what) {
 		case 100:
 			EventsListActivity2.year = ((DateBean) message.obj).getYear();
 			EventsListActivity2.month = ((DateBean) message.obj).getMonth();
 			owner.filterMode = message.arg1;

 			AppPreferences.getInstance().putInt("pref_events_list_filter",
 					owner.filterMode);
 			AppPreferences.getInstance().commit();
 			owner.syncDateToApplication();
 			owner.reloadEvents(owner.filterMode);
 			owner.updateDateTitle();
 			break;
 		case 103:
 			owner.events.remove(message.arg1);
 			owner.eventsAdapter.notifyDataSetChanged();
 			break;
 		}
 	}
 }
