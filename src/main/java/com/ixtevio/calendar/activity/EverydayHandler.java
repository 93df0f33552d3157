/*
 * Drives the day view from messages: 100 takes a DateBean, stores its year, month and day in
 * static fields, loads the almanac for that date and redraws; 103 removes the list item at index
 * arg1.
 */
package com.ixtevio.calendar.activity;

import android.os.Handler;
import android.os.Message;

import com.ixtevio.calendar.bean.DateBean;

final class EverydayHandler extends Handler {
 	final EverydayView owner;

 	EverydayHandler(EverydayView owner) {
		this.owner = owner;
	}

 	@Override
 	public final void handleMessage(Message message) {
 		switch (message.what) {
 		case 100:
 			// The date fields are set before loadAlmanac, whose key is built from them.
 			EverydayView.year = ((DateBean) message.obj).getYear();
 			EverydayView.month = ((DateBean) message.obj).getMonth();
 			EverydayView.day = ((DateBean) message.obj).getDay();
 			owner.syncDateToApplication();
 			owner.loadAlmanac(
 					EverydayView.formatDateKey(EverydayView.year,
 							EverydayView.month, EverydayView.day));
 			owner.refreshDisplay();
 			break;
 		case 103:
 			owner.eventItems.remove(message.arg1);
 			owner.listAdapter.notifyDataSetChanged();
 			break;
 		default:
 			break;
 		}
 	}
 }
