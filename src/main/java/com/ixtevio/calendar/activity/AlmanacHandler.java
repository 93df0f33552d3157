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
		// Builds a zero-padded year-MM-dd string, so month 3 and day 7 give "-03-07". pickerMode 1
		// fills the start field and 2 the end field. The almanac is requeried in every case.
		case 100:// 'd'
			DateBean s = ((DateBean) message.obj);
			int year = s.getYear();
			int month = s.getMonth();
			int day = s.getDay();
			StringBuilder builder = new StringBuilder();
			builder.append(year).append("-")
					.append(month > 9 ? Integer.valueOf(month) : "0" + month).append("-")
					.append(day > 9 ? Integer.valueOf(day) : "0" + day);
			if (activity.pickerMode == 1 && activity.startDateView != null)
				activity.startDateView.setText(builder.toString());
			else if (activity.pickerMode == 2 && activity.endDateView != null)
				activity.endDateView.setText(builder.toString());
			activity.queryAlmanac();
			break;
		}
	}
}
