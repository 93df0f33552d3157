/*
 * Shows search hits as rows with a name and a line of label names, with the keyword colored.
 * setFilter sets the keyword, category, icon and highlight color that getView reads, and setItems
 * supplies the TextBean objects. For each row, the chosen string of indices goes through
 * joinLabels, and the first occurrence of the keyword gets a color span.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.bean.TextBean;
import com.ixtevio.calendar.util.ResourceLoader;

import java.util.List;

public final class SearchResultAdapter extends BaseAdapter {
	/**
	 * One holder field is shared and overwritten by every getView call; only the row of the
	 * current call uses it.
	 */
	SearchViewHolder holder;
	private List items;
	private Drawable icon;
	private String keyword;
	private String category;
	private int highlightColor;
	private MApplication application;
	private String[] labelNames;

	public SearchResultAdapter(MApplication application,
			String[] labelNames) {
		this.application = application;
		this.labelNames = labelNames;
	}

	// Turns a comma-separated list of label indices into their names
	private String joinLabels(String indices) {
		// With labelNames {work, home, trip}, "2, 0" splits into "2" and " 0", which are trimmed,
		// and the result is "trip work " with a trailing space. A part that is not an integer
		// throws NumberFormatException, and an index outside labelNames throws
		// ArrayIndexOutOfBoundsException.
		String[] parts = indices.split(",");
		StringBuilder builder = new StringBuilder();
		int count = parts.length;
		int index = 0;
		while (index < count) {
			builder.append(
					labelNames[Integer.valueOf(parts[index].trim()).intValue()])
					.append(" ");
			++index;
		}
		return builder.toString();
	}

	public final void setFilter(String keyword, String category) {
		this.keyword = keyword;
		this.category = category;
		// category must be non-null here. The tag category picks the label icon and a green
		// highlight, and any other category picks the schedule icon; both icons are loaded through
		// ResourceLoader from MApplication.themePackageName.
		if (this.category.equals(application.getString(R.string.str_tag))){
			icon = ResourceLoader.getDrawableFromPackage(R.drawable.ic_search_label, MApplication.themePackageName, application);
			highlightColor = Color.rgb(127, 184, 14);
		}else{
			icon = ResourceLoader.getDrawableFromPackage(R.drawable.ic_search_schedule, MApplication.themePackageName, application);
			highlightColor = -65536;
		}
	}

	public final void setItems(List items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		if (items != null)
			return items.size();
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(application.getApplicationContext()).inflate(
					R.layout.search_list_item, null);
			holder = new SearchViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.titleView);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.detailView);
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView
					.getTag();

		}
		// items must hold TextBean objects, because every row casts its item.
		holder.titleView.setText(((TextBean) items.get(position))
				.getName().toString());
		if (category != null) {
			String text;

			// The tag category reads primaryText and any other category reads secondaryText;
			// either one must be a list of label indices for joinLabels.
			if (category.equals(application.getString(R.string.str_tag)))
				text = joinLabels((((TextBean) items.get(position))
						.getPrimaryText()).toString());
			else
				text = joinLabels((((TextBean) items.get(position))
						.getSecondaryText()).toString());
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append(text);
			// The keyword must occur in the joined text, because the span runs from its first
			// index to that index plus the keyword length. SPAN_EXCLUSIVE_INCLUSIVE lets the span
			// grow over text added at its end.
			builder.setSpan(new ForegroundColorSpan(highlightColor), text
					.indexOf(keyword), text.indexOf(keyword) + keyword.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			holder.detailView.setText(builder);
			holder.titleView
					.setTextColor(ResourceLoader.getColorFromPackage(
							R.color.alarm_title_color, MApplication.themePackageName, application));
			holder.detailView
					.setTextColor(ResourceLoader.getColorFromPackage(
							R.color.alarm_details_color, MApplication.themePackageName, application));
			// setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
			// size first; the same icon object is shared by every row.
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
			holder.detailView.setCompoundDrawables(icon, null, null, null);
			return convertView;
		}
		return null;
	}
}
