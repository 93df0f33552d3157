/*
 * Caches a search row's title and detail views for SearchResultAdapter.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.widget.TextView;

final class SearchViewHolder {
	TextView titleView;
	TextView detailView;
}
