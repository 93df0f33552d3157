package com.ixtevio.calendar.activity;

import android.content.DialogInterface;

/**
 * Click handler that never calls setColor, so no color is reported.
 */
final class PickerDismissListener implements DialogInterface.OnClickListener {
 	final ColorPickerDialog owner;

 	PickerDismissListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

 	@Override
 	public final void onClick(DialogInterface dialog, int which) {
 		if (owner.listener != null) {
 			// the listener is not notified when the dialog is dismissed
 		}
 	}
}
