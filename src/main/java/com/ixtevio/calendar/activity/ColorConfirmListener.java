/*
 * On the dialog's confirm button, converts the picker's current HSV array to a color int and hands
 * it to the registered callback, if one is set.
 */
package com.ixtevio.calendar.activity;

import android.content.DialogInterface;
import android.graphics.Color;

final class ColorConfirmListener implements DialogInterface.OnClickListener {
 	final ColorPickerDialog owner;

 	ColorConfirmListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

 	@Override
 	public final void onClick(DialogInterface dialog, int which) {
 		if (owner.listener != null) {
 			owner.listener.setColor(Color.HSVToColor(owner.hsv));
 		}
 	}
}
