/*
 * Closes the event detail activity when message 104 arrives; every other message code is ignored.
 */
package com.ixtevio.calendar.activity;

import android.os.Handler;
import android.os.Message;

final class DetailHandler extends Handler {
 	final EventDetail2 owner;

 	DetailHandler(EventDetail2 eventDetail) {
		owner = eventDetail;
	}

 	@Override
 	public final void handleMessage(Message message) {
 		if (message.what == 104) {
 			owner.finish();
 		}
 	}
 }
