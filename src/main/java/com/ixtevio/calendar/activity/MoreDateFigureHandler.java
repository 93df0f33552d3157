/*
 * Writes a DateBean posted from a date picker into the start or end date text of a MoreDateFigure,
 * chosen by its dateMode of 1 or 2.
 */
package com.ixtevio.calendar.activity;

import android.os.Handler;
import android.os.Message;

import com.ixtevio.calendar.bean.DateBean;

final class MoreDateFigureHandler extends Handler {
	final MoreDateFigure figure;

	MoreDateFigureHandler(MoreDateFigure figure) {
		this.figure = figure;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 100:
			int year = ((DateBean) message.obj).getYear();
			int month = ((DateBean) message.obj).getMonth();
			int day = ((DateBean) message.obj).getDay();
			// Parts are joined with no zero padding, so month 3 and day 7 appear as 3 and 7.
			if (figure.dateMode == 1 && figure.startDateText != null)
				figure.startDateText.setText(year + "-" + month + "-" + day);
			else if (figure.dateMode == 2)
				figure.endDateText.setText(year + "-" + month + "-" + day);
			break;
		}
	}
}
