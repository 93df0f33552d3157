/*
 * Feeds a sectioned list of events: getView builds one row per event, and getSectionView builds
 * the date header for the same position. setData must supply the date keys and the events in step,
 * because both methods read the two lists at the same index. Rows and headers are recycled through
 * holders kept in each view's tag. showSelection switches row backgrounds between a selection look
 * and a category look.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.EventsListItem;
import com.ixtevio.calendar.util.LunarUtil;

import java.util.LinkedList;
import java.util.List;

public final class EventsAdapter extends BaseAdapter implements
		SectionListAdapter {
	Context context;
	List<String> dateKeys;
	/**
	 * Read at the same index as dateKeys; getCount follows only this list.
	 */
	LinkedList<EventsListItem> events;
	private LayoutInflater inflater;

	Resources resources;
	boolean showSelection;

	/**
	 * Caches the inflater and Resources so later view calls do not fetch them again.
	 */
	public EventsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		resources = context.getResources();
	}

	@Override
	public final String getSectionKey(int position) {
		// Each key must have at least ten characters; positions whose keys agree in these ten
		// characters belong to one section.
		return dateKeys.get(position).substring(0, 10);
	}

	@Override
	public final View getSectionView(int position, View convertView,
			ViewGroup parent) {
		EventsHeaderHolder holder;
		// A header is inflated only when no recycled view is passed in; otherwise its holder comes
		// from the view's tag.
		if (convertView == null) {
			holder = new EventsHeaderHolder(this);
			convertView = inflater.inflate(R.layout.event_list_header,
					parent, false);
			holder.dayView = ((TextView) convertView.findViewById(R.id.secondaryText));
			holder.weekView = ((TextView) convertView.findViewById(R.id.date_and_week));
			holder.lunarView = ((TextView) convertView.findViewById(R.id.year));
			convertView.setTag(holder);
		} else {
			holder = (EventsHeaderHolder) convertView
					.getTag();
		}
		int year = events.get(position).getYear();
		int month = events.get(position).getMonth();
		// The weekday name comes from the event's own year, month and day, not from the key
		// string.
		String weekday = LunarUtil.getWeekdayName(year, month, events.get(position).getDay());
		// The two strings are the Saturday and Sunday names. Both branches set a color, so a
		// recycled header never keeps the previous day's color.
		if ((weekday.equalsIgnoreCase("星期六"))|| (weekday.equalsIgnoreCase("星期日"))) {
			holder.dayView.setTextColor(this.resources.getColor(R.color.sat));
			holder.weekView.setTextColor(this.resources.getColor(R.color.sat));
		}else {
			holder.dayView.setTextColor(this.resources.getColor(R.color.header_text));
			holder.weekView.setTextColor(this.resources.getColor(R.color.header_text));
		}
		// Shows the key from index 8 on; for a ten-character key, that is its last two characters.
		holder.dayView.setText(this.dateKeys.get(position).substring(8));
		holder.weekView.setText(context.getString(R.string.year_month_week, year, month, weekday));
		return convertView;
	}

	/**
	 * Keeps both list references as given and does not call notifyDataSetChanged.
	 */
	public final void setData(List<String> dateKeys, LinkedList<EventsListItem> events) {
		this.dateKeys = dateKeys;
		this.events = events;
	}

	public final void setShowSelection(boolean showSelection) {
		this.showSelection = showSelection;
	}

	@Override
	public final int getCount() {
		// Before setData is called, the list reports no rows.
		if (events == null)
			return 0;
		return events.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		EventItemHolder holder;
		EventsListItem item = events.get(position);
		if (convertView == null) {
			holder = new EventItemHolder(this);
			convertView = this.inflater.inflate(R.layout.event_list_item, parent, false);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.timeView = (TextView) convertView.findViewById(R.id.tagView);
			holder.detailView = (TextView) convertView.findViewById(R.id.secondaryText);
			convertView.setTag(holder);
		} else {
			holder = (EventItemHolder) convertView
					.getTag();
		}
		TextView timeView = holder.timeView;
		int hour = item.getHour();
		int minute = item.getMinute();
		// Each part holds either an Integer or a zero-padded String, and concatenation turns both
		// into text. Hour 7 with minute 5 shows as 07:05, and 14 with 30 shows as 14:30.
		Object hourText;
		if (hour > 9)
			hourText = Integer.valueOf(hour);
		else
			hourText = "0" + hour;
		Object minuteText;
		if (minute > 9)
			minuteText = Integer.valueOf(minute);
		else
			minuteText = "0" + minute;
		timeView.setText(hourText + ":" + minuteText);
		holder.titleView.setText(item.getTitle());
		holder.detailView.setText(context.getString(R.string.year_month_day, item.getYear(), item.getMonth(), item.getDay()));
		// Both branches set the icon and the text color, so a recycled row is restyled every time.
		if (item.getStatus() == 1) {
			holder.timeView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_neutral, 0, 0, 0);
			holder.timeView
					.setTextColor(resources.getColor(R.color.neutral));
		} else {
			holder.timeView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_trivial, 0, 0, 0);
			holder.timeView.setTextColor(resources.getColor(R.color.trivial));
		}

		// With showSelection on, the background depends only on the selection flag. Otherwise
		// category 0 marks a note and any other category a plain event. Every branch sets a
		// background, so a recycled row never keeps the old one.
		if (showSelection) {
			if (events.get(position).isSelected())
				convertView.setBackgroundResource(R.drawable.st_box_event_enabled);
			else
				convertView
						.setBackgroundResource(R.drawable.st_box_event_disabled);
		} else if (events.get(position).getCategory() == 0)
			convertView.setBackgroundResource(R.drawable.st_box_event_note);
		else
			convertView.setBackgroundResource(R.drawable.st_box_event);
		return convertView;
	}
}
