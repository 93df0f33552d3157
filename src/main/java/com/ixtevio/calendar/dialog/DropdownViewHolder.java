/*
 * Holds one dropdown row's label view so DropdownAdapter can reuse it without another lookup.
 */
package com.ixtevio.calendar.dialog;

import android.widget.TextView;

final class DropdownViewHolder {

	final DropdownAdapter owner;
	TextView label;

	DropdownViewHolder(DropdownAdapter owner) {
		this.owner = owner;
	}
}
