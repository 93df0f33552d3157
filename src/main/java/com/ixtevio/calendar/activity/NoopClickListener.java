/*
 * Dialog button handler whose click performs no work, leaving events and state untouched.
 */
package com.ixtevio.calendar.activity;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {
 	final EventsListActivity2 owner;

 	NoopClickListener(EventsListActivity2 owner) {
		this.owner = owner;
	}

 	@Override
 	public final void onClick(DialogInterface dialog, int id) {
 		// Do nothing
 	}
 }
