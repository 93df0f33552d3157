/*
 * Fetches a city lookup page off the main thread. When the page is non-null, non-empty and lacks
 * the city name in the literal, onPostExecute sets the month view's todayIconVisible flag.
 */
package com.ixtevio.calendar.activity;

import android.os.AsyncTask;

import com.ixtevio.calendar.util.CalendarPageParser;

final class CityCheckTask extends AsyncTask {
	final MonthView monthView;
	boolean cityFound = false;

	CityCheckTask(MonthView monthView) {
		this.monthView = monthView;
	}

	protected final Object doInBackground(Object... params) {
		String page = CalendarPageParser.fetchPage("http://pv.sohu.com/cityjson?ie=utf-8", monthView);
		if (page != null && !page.contains("福州") && !page.equals(""))
			cityFound = true;
		return null;
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (cityFound)
			monthView.todayIconVisible = true;
	}

}
