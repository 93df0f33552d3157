package com.ixtevio.calendar.view.headlist2;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixtevio.calendar.dataBaseAdapter.SectionListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表：每组第一行之前插入该组的标题（SectionListAdapter.getSectionView），当前组的标题固定在顶部。
 * 点击回调得到的是数据位置，不含标题行。
 */
public class StickyListHeadersListView extends ListView {
	SectionListAdapter data;
	/** 每一行：>= 0 为数据位置，< 0 为标题，其组第一行的数据位置是 -1 - 值 */
	final List<Integer> rows = new ArrayList<Integer>();
	View pinned;

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final BaseAdapter rowAdapter = new RowAdapter();

	/** 列表真正的适配器：标题行与数据行交错 */
	final class RowAdapter extends BaseAdapter {
		public int getCount() {
			return rows.size();
		}

		public Object getItem(int row) {
			return null;
		}

		public long getItemId(int row) {
			return row;
		}

		public int getViewTypeCount() {
			return data.getViewTypeCount() + 1;
		}

		public int getItemViewType(int row) {
			int p = rows.get(row);
			return p < 0 ? data.getViewTypeCount() : data.getItemViewType(p);
		}

		public boolean areAllItemsEnabled() {
			return false;
		}

		public boolean isEnabled(int row) {
			return rows.get(row) >= 0;
		}

		public View getView(int row, View convertView, ViewGroup parent) {
			int p = rows.get(row);
			return p < 0 ? data.getSectionView(-1 - p, convertView, parent) : data.getView(p, convertView, parent);
		}
	}

	void buildRows() {
		rows.clear();
		for (int p = 0; p < data.getCount(); p++) {
			if (p == 0 || !data.getSectionKey(p).equals(data.getSectionKey(p - 1))) {
				rows.add(-1 - p);
			}
			rows.add(p);
		}
	}

	public void setAdapter(SectionListAdapter adapter) {
		data = adapter;
		data.registerDataSetObserver(new DataObserver());
		buildRows();
		super.setAdapter(rowAdapter);
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener l) {
		super.setOnItemClickListener(new RowClickListener(l));
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener l) {
		super.setOnItemLongClickListener(new RowLongClickListener(l));
	}

	/** 数据变了就重排各行 */
	final class DataObserver extends DataSetObserver {
		public void onChanged() {
			buildRows();
			rowAdapter.notifyDataSetChanged();
		}
	}

	/** 把行号换成数据位置再交给调用者的监听 */
	final class RowClickListener implements OnItemClickListener {
		final OnItemClickListener l;

		RowClickListener(OnItemClickListener l) {
			this.l = l;
		}

		public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
			l.onItemClick(parent, view, rows.get(row), id);
		}
	}

	/** 同上，标题行不响应长按 */
	final class RowLongClickListener implements OnItemLongClickListener {
		final OnItemLongClickListener l;

		RowLongClickListener(OnItemLongClickListener l) {
			this.l = l;
		}

		public boolean onItemLongClick(AdapterView<?> parent, View view, int row, long id) {
			return rows.get(row) >= 0 && l.onItemLongClick(parent, view, rows.get(row), id);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition();
		if (data == null || getChildCount() == 0 || first >= rows.size()) {
			return;
		}
		int p = rows.get(first);
		pinned = data.getSectionView(p < 0 ? -1 - p : p, pinned, this);
		pinned.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
		// 下一组的标题顶上来时，把固定标题推上去
		int offset = 0;
		if (first + 1 < rows.size() && rows.get(first + 1) < 0 && getChildCount() > 1) {
			offset = Math.min(0, getChildAt(1).getTop() - getPaddingTop() - pinned.getMeasuredHeight());
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		pinned.draw(canvas);
		canvas.restore();
	}
}
