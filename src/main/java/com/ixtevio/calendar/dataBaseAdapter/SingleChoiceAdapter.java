/*
 * Lists strings as single-choice rows with text at size 12. getView inflates or reuses a row,
 * shrinks its text, then lets ArrayAdapter bind the string into that same row.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import com.ixtevio.calendar.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class SingleChoiceAdapter extends ArrayAdapter {
	LayoutInflater inflater;
	public SingleChoiceAdapter(Context context, String[] items) {
		super(context, android.R.layout.simple_list_item_single_choice, items);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		SingleChoiceHolder holder;
		if (convertView == null) {
			holder = new SingleChoiceHolder(this);
			// Because the row is inflated here before super.getView, ArrayAdapter gets a non-null
			// convertView and fills it instead of inflating a second row, so the size change
			// stays.
			convertView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
			holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (SingleChoiceHolder) convertView.getTag();
		}
		holder.textView.setTextSize(12);
		return super.getView(position, convertView, parent);
	}
}
