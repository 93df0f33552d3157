package com.ixtevio.calendar.activity;

import android.view.View;
import android.widget.AdapterView;

final class AlmanacSecondItemClickListener implements AdapterView.OnItemClickListener {
	final AlmanacActivity activity;

	AlmanacSecondItemClickListener(AlmanacActivity activity) {
		this.activity = activity;
	}

	/**
	 * Position i must index typeNames; it is kept static and the popup closes before the requery.
	 */
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		AlmanacActivity.selectedTypeIndex = i;
		activity.secondFilterView.setText(activity.typeNames[i]);
		activity.secondFilterPicker.dismiss();
		activity.queryAlmanac();
	}
}
