/*
 * Applies picker results posted to an AddEvent2 screen on this Handler's thread. A what of 2
 * carries a LinkagePickerResult whose two values and lunar flag are copied into the screen and
 * pick the lunar icon. A what of 100 carries a DateBean that overwrites the static year, month and
 * day and rewrites the date label.
 */
package com.ixtevio.calendar.activity;

import android.os.Handler;
import android.os.Message;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.dialog.LinkagePickerResult;
import com.ixtevio.calendar.util.DateStrings;

final class AddEventHandler extends Handler {
	final AddEvent2 event;

	AddEventHandler(AddEvent2 event) {
		this.event = event;
	}

	public final void handleMessage(Message message) {
		LinkagePickerResult picked;
		DateBean date;
		
		switch (message.what) {
		default:
			break;

		case 2:
			picked = (LinkagePickerResult) message.obj;
			event.linkageFirst = picked.getFirst();
			event.linkageSecond = picked.getSecond();
			event.lunarChecked = picked.isLunar();
			if (event.lunarChecked) {
				event.lunarIcon.setImageResource(R.drawable.ic_lunarbox);
			} else {
				event.lunarIcon.setImageResource(R.drawable.ic_lunarbox_1);
			}
			break;

		case 100:
			date = (DateBean) message.obj;
			AddEvent2.year = date.getYear();
			AddEvent2.month = date.getMonth();
			AddEvent2.day = date.getDay();
			// The label is the lunar-formatted date, then a five-space separator, then the
			// screen's time text.
			event.dateText.setText(DateStrings.formatLunarDate(AddEvent2.year, AddEvent2.month, AddEvent2.day,
					"     ") + event.getTimeText());

			break;
		}
	}

}
