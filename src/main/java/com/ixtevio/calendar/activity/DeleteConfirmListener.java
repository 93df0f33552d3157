package com.ixtevio.calendar.activity;

import android.content.DialogInterface;

import com.ixtevio.calendar.receiver.ReceiverToCallAlarm;

import java.util.ArrayList;
import java.util.List;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
 	final EventsListActivity2 owner;

 	DeleteConfirmListener(EventsListActivity2 owner) {
		this.owner = owner;
	}

 	@Override
 	public final void onClick(DialogInterface dialog, int id) {
 		// Each selected event adds its id to the delete list. When none
 		// match, an empty list is passed.
 		int selCount = owner.events.size();
 		List<Integer> selIds = new ArrayList<Integer>();
 		for (int i = 0; i < selCount; i++) {
 			if (owner.events.get(i).isSelected()) {
 				selIds.add(owner.events.get(i).getId());
 			}
 		}

 		try {
 			MApplication.getDbHelper().openDatabase();
 			MApplication.getDbHelper().deleteEvents(selIds);
 			// A deleted event's alarm must not ring later.
 			for (int selId : selIds) {
 				ReceiverToCallAlarm.cancel(owner, selId);
 			}
 		} catch (Exception e) {
 			e.printStackTrace();
 		} finally {
 			// Closing is guarded against a null helper. Edit mode is left and the list reloaded
 			// even when deletion throws.
 			if (MApplication.getDbHelper() != null) {
 				MApplication.getDbHelper().closeDatabase();
 			}
 		}

 		owner.setEditMode(false);
 		owner.reloadEvents(owner.filterMode);
 	}
 }
