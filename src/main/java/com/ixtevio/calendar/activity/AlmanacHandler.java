/*
 * Turns a DateBean posted from a date picker into a zero-padded year-month-day string. The string
 * goes into the start or the end date field, as chosen by the activity's pickerMode, and the
 * almanac query is then rerun.
 */
package com.ixtevio.calendar.activity;

import android.os.Handler;
import android.os.Message;

import com.ixtevio.calendar.bean.DateBean;

final class AlmanacHandler extends Handler {
	final AlmanacActivity activity;

	AlmanacHandler(AlmanacActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 100:
			DateBean date = (DateBean) message.obj;
			int year = date.getYear();
			int month = date.getMonth();
			int day = date.getDay();
			StringBuilder builder = new StringBuilder();
			// Months and days below 10 get a leading zero, so month 3 becomes 03 while 12 stays
			// 12.
			builder.append(year).append("-")
					.append(month > 9 ? month : "0" + month).append("-")
					.append(day > 9 ? day : "0" + day);
			if (activity.pickerMode == 1 && activity.startDateView != null)
				activity.startDateView.setText(builder.toString());
			else if (activity.pickerMode == 2 && activity.endDateView != null)
				activity.endDateView.setText(builder.toString());
			activity.queryAlmanac();
			break;
		}
	}
}
