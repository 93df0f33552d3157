/*
 * Handles message 101, whose arg1 holds an index, by switching the activity's selection,
 * refetching its data and updating the header.
 */
package com.ixtevio.calendar.activity;

import android.os.Handler;
import android.os.Message;

final class AstroHandler extends Handler {
 	final AstroActivity owner;

 	AstroHandler(AstroActivity activity) {
		owner = activity;
	}

 	@Override
 	public final void handleMessage(Message message) {
 		switch (message.what) {
 		case 101:
 			// A repeated index is ignored, so the same message twice triggers no second fetch.
 			if (owner.selectedIndex != message.arg1) {
 				owner.selectedIndex = message.arg1;
 				owner.fetchData();
 				owner.updateHeader();
 			}
 			break;
 		}
 	}
 }
