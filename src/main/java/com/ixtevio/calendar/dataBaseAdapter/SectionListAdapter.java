/*
 * A ListAdapter that also maps each position to a section key and a header view.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public abstract interface SectionListAdapter extends ListAdapter {
	public abstract String getSectionKey(int position);

	public abstract View getSectionView(int position, View convertView,
			ViewGroup parent);
}
