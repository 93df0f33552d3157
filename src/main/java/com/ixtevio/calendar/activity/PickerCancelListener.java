package com.ixtevio.calendar.activity;

import android.content.DialogInterface;

/**
 * Cancelling, like the dismiss button, never calls setColor on the callback.
 */
final class PickerCancelListener implements DialogInterface.OnCancelListener {
 	final ColorPickerDialog owner;

 	PickerCancelListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

 	@Override
 	public final void onCancel(DialogInterface dialog) {
 		if (owner.listener != null) {
 			// the listener is not notified when the dialog is cancelled
 		}
 	}
}
