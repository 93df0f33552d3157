/*
 * getView reuses rows, fills each one from the map at its position and stores that position in the
 * delete button's tag. onClick reads the tag back to find the row's id_key, so a tap refers to the
 * row currently shown.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.dialog.ConfirmDialog;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 某日事件的列表：每行显示提醒时间（alarm_time）、内容（content_key）和创建时间（create_date），
 * 已完成（state 1）与提醒开着（alarm_state 1）的行换底色；删除钮打开 ConfirmDialog，
 * 删去 id_key 那一行后对话框向 handler 发 103（arg1 为行号）。
 */
public final class EventDbAdapter extends BaseAdapter implements View.OnClickListener {
	final Context context;
	final Handler handler;
	/**
	 * Empty until setData is called, so the list first shows no rows.
	 */
	List<Map<String, Object>> items = new LinkedList<Map<String, Object>>();

	public EventDbAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void setData(List<Map<String, Object>> items) {
		// The caller's list is kept by reference, and later changes to it appear only after
		// another notifyDataSetChanged.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.list_items_dayview, parent, false);
			// The listener is attached once per inflated row, and only the tag changes when the
			// row is reused.
			row.findViewById(R.id.event_delete).setOnClickListener(this);
		}
		// Each map needs Integer values under state and alarm_state because they are unboxed. With
		// state 0 and alarm_state 1, the row gets the enabled background.
		Map<String, Object> item = items.get(position);
		((TextView) row.findViewById(R.id.event_time)).setText((String) item.get("alarm_time"));
		((TextView) row.findViewById(R.id.event_content)).setText((String) item.get("content_key"));
		((TextView) row.findViewById(R.id.create_time)).setText((String) item.get("create_date"));
		// 底色同事件列表：完成的灰，提醒开着的绿，其余为普通事件
		row.setBackgroundResource((Integer) item.get("state") == 1 ? R.drawable.st_box_event_disabled
				: (Integer) item.get("alarm_state") == 1 ? R.drawable.st_box_event_enabled : R.drawable.st_box_event);
		row.findViewById(R.id.event_delete).setTag(position);
		return row;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		new ConfirmDialog(context, (Integer) items.get(position).get("id_key"), position, handler).show();
	}
}
