package com.ixtevio.calendar.activity;

import android.view.View;
import android.widget.AdapterView;

final class AlmanacSecondItemClickListener implements AdapterView.OnItemClickListener {
	final AlmanacActivity activity;

	AlmanacSecondItemClickListener(AlmanacActivity activity) {
		this.activity = activity;
	}

	/**
	 * The position must index typeNames; it is kept static and the popup closes before the requery.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AlmanacActivity.selectedTypeIndex = position;
		activity.secondFilterView.setText(activity.typeNames[position]);
		activity.secondFilterPicker.dismiss();
		activity.queryAlmanac();
	}
}
