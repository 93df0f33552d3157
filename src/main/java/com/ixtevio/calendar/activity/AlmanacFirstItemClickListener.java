package com.ixtevio.calendar.activity;

import android.view.View;
import android.widget.AdapterView;

final class AlmanacFirstItemClickListener implements AdapterView.OnItemClickListener {
	final AlmanacActivity activity;

	AlmanacFirstItemClickListener(AlmanacActivity activity) {
		this.activity = activity;
	}

	/**
	 * The position must index itemNames; it is kept static and the popup closes before the requery.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AlmanacActivity.selectedItemIndex = position;
		activity.firstFilterView.setText(activity.itemNames[position]);
		activity.firstFilterPicker.dismiss();
		activity.queryAlmanac();
	}
}
