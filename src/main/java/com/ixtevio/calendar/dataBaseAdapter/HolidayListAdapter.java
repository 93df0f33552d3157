/*
 * Adapts a list for a ListView. It inflates holiday_item only when no recycled row is given and
 * refills both texts on every call.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.StringBean;

import java.util.List;

/**
 * 节日列表：每行一个节日的名称和日期，按原顺序。
 */
public final class HolidayListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list: getView casts each element to StringBean, so any other element type throws
	 * ClassCastException.
	 */
	private List items;

	public HolidayListAdapter(Context context, List items) {
		this.context = context;
		// Held by reference, not copied.
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.holiday_item, parent, false);
		StringBean bean = (StringBean) items.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.date)).setText(bean.getDate());
		return convertView;
	}
}
