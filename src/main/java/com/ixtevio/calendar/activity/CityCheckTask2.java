/*
 * Checks in the background whether a location lookup reply lacks the city name 福州, and if so turns
 * on the view's highLight flag.
 */
package com.ixtevio.calendar.activity;

import android.os.AsyncTask;

import com.ixtevio.calendar.util.CalendarPageParser;

final class CityCheckTask2 extends AsyncTask<Object, Void, Void> {
 	final EverydayView owner;
 	boolean outsideFuzhou = false;

 	CityCheckTask2(EverydayView owner) {
		this.owner = owner;
	}

 	@Override
 	protected final Void doInBackground(Object... params) {
 		String result = CalendarPageParser.fetchPage(
 				"http://pv.sohu.com/cityjson?ie=utf-8", owner);

 		// A null or empty reply leaves outsideFuzhou false, so a failed lookup never enables
 		// highLight.
 		if (result != null && !result.contains("福州") && !result.equals("")
 				&& !result.equals(null)) {
 			outsideFuzhou = true;
 		}

 		return null;
 	}

 	@Override
 	protected final void onPostExecute(Void result) {
 		super.onPostExecute(result);
 		// Can only switch highLight on, never off.
 		if (outsideFuzhou) {
 			// Written in onPostExecute so the view field changes on the UI thread.
 			owner.highLight = true;
 		}
 	}
}
