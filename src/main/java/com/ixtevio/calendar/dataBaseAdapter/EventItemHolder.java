/*
 * Keeps one event row's three text views so EventsAdapter skips repeated lookups.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.widget.TextView;

final class EventItemHolder {
	TextView titleView;
	TextView timeView;
	TextView detailView;
	final EventsAdapter adapter;
	EventItemHolder(EventsAdapter adapter){
		this.adapter = adapter;
	}
}
