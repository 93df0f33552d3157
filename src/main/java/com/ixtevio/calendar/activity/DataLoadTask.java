/*
 * Downloads one astrology page off the UI thread, caches the raw text in preferences and parses it
 * into the owning activity. Type 0 and 1 fetch a summary into dailyAstro, type 2 a detail page
 * into monthlyAstro, each cached under its own key array indexed by selectedIndex. onPreExecute
 * clears the target field, doInBackground fills it, and onPostExecute renders the page or shows a
 * load error if it stayed null.
 */
package com.ixtevio.calendar.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.CalendarPageParser;

final class DataLoadTask extends AsyncTask<String, Void, Void> {
 	final AstroActivity owner;
 	/**
 	 * Expected 0, 1 or 2; any other value fetches nothing and ends in the error toast, since the
 	 * cleared dailyAstro stays null.
 	 */
 	int taskType;

 	public DataLoadTask(AstroActivity owner, int type) {
		this.owner = owner;
		taskType = type;
	}

 	/**
 	 * params[0] is the page address. Any exception is printed and swallowed, which leaves the
 	 * parsed field null (onPreExecute cleared it), so onPostExecute shows the load error.
 	 */
 	private Void storeData(String... params) {
		try {
			if (taskType == 0) {
				String tdContent = CalendarPageParser.fetchSummary(params[0],
						owner);
				AppPreferences.getInstance().putString(
						AstroActivity.tdKeys[owner.selectedIndex], tdContent);
				owner.dailyAstro = CalendarPageParser.parseSummary(tdContent);
			} else if (taskType == 1) {
				String tomContent = CalendarPageParser.fetchSummary(params[0],
						owner);
				AppPreferences.getInstance().putString(
						AstroActivity.tmKeys[owner.selectedIndex], tomContent);
				owner.dailyAstro = CalendarPageParser.parseSummary(tomContent);
			} else if (taskType == 2) {
				String mdContent = CalendarPageParser.fetchDetail(params[0],
						owner);
				AppPreferences.getInstance().putString(
						AstroActivity.wkKeys[owner.selectedIndex], mdContent);
				owner.monthlyAstro = CalendarPageParser.parseDetail(mdContent);
			}

			AppPreferences.getInstance().commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

 	@Override
 	protected final Void doInBackground(String... params) {
	   return storeData(params);
	}

 	@Override
 	protected final void onPostExecute(Void result) {
 		super.onPostExecute(result);
 		// Tests the field this type filled; e.g. type 1 with a failed fetch leaves dailyAstro null
 		// and falls through to the toast.
 		if (taskType == 2 ? owner.monthlyAstro != null : owner.dailyAstro != null) {
 			if (taskType == 0) {
 				owner.fillPage(0);
 			} else if (taskType == 1) {
 				owner.fillPage(1);
 			} else if (taskType == 2) {
 				owner.fillMonthlyPage();
 			}
 		} else {
 			Toast.makeText(owner, owner.getString(R.string.msg_load_error),
 					Toast.LENGTH_LONG).show();
 		}
 	}

 	@Override
 	protected final void onPreExecute() {
 		super.onPreExecute();
 		if (taskType == 2) {
 			owner.monthlyAstro = null;
 		} else {
 			owner.dailyAstro = null;
 		}
 	}
 }
