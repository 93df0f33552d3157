/*
 * Fetches a city lookup page off the main thread. When adSetting is 1 and the page is non-null,
 * non-empty and lacks the city name in the literal, the static menu titles are replaced with the
 * region array. The menu adapter is then refreshed with menuTitles whether or not they changed.
 */
package com.ixtevio.calendar.activity;

import android.os.AsyncTask;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.CalendarPageParser;

final class RegionArrayLoadTask extends AsyncTask {
	final MoreActivity activity;

	RegionArrayLoadTask(MoreActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object... params) {
		String page = CalendarPageParser.fetchPage("http://pv.sohu.com/cityjson?ie=utf-8", activity);
		if (page != null && activity.adSetting.equals("1") && !page.contains("福州") && !page.equals(""))
			MoreActivity.menuTitles = activity.getResources().getStringArray(R.array.drawer_list_region);
		return null;
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.menuAdapter.setItems(MoreActivity.menuTitles);
		activity.menuAdapter.notifyDataSetChanged();
	}

}
