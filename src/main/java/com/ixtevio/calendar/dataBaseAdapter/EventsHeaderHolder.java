/*
 * Keeps a section header's three text views, found once when EventsAdapter inflates the header.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.widget.TextView;

final class EventsHeaderHolder {
	TextView dayView;
	TextView weekView;
	TextView lunarView;
	final EventsAdapter adapter;
	EventsHeaderHolder(EventsAdapter adapter){
		this.adapter = adapter;
	}
}
