/*
 * Feeds DropdownPopup's list. The count, the items and the row text all read the popup's items
 * array, so a null array fails on the first getCount. Rows are inflated once from the dropdown
 * item layout and then reused through a DropdownViewHolder stored as the view's tag.
 */
package com.ixtevio.calendar.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevio.calendar.R;

final class DropdownAdapter extends BaseAdapter {

	final DropdownPopup owner;

	DropdownAdapter(DropdownPopup owner) {
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		return owner.items.length;
	}

	@Override
	public final Object getItem(int position) {
		return owner.items[position];
	}

	@Override
	public final long getItemId(int position) {
		// A row's id is simply its position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DropdownViewHolder holder;
		// Recycled rows skip inflation and the label lookup by taking the holder from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(
					R.layout.dropdown_item, null);
			holder = new DropdownViewHolder(this);
			convertView.setTag(holder);
			holder.label = (TextView) convertView
					.findViewById(R.id.dropdown_item_label);
		} else {
			holder = (DropdownViewHolder) convertView.getTag();
		}

		holder.label.setText(owner.items[position]);
		return convertView;
	}
}
