package com.ixtevio.calendar.activity;

import android.view.View;
import android.widget.AdapterView;

final class AlmanacFirstItemClickListener implements AdapterView.OnItemClickListener {
	final AlmanacActivity activity;

	AlmanacFirstItemClickListener(AlmanacActivity activity) {
		this.activity = activity;
	}

	/**
	 * Position i must index itemNames; it is kept static and the popup closes before the requery.
	 */
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		AlmanacActivity.selectedItemIndex = i;
		activity.firstFilterView.setText(activity.itemNames[i]);
		activity.firstFilterPicker.dismiss();
		activity.queryAlmanac();
	}
}
