/*
 * Shows a menu grid where position i pairs menuTitles[i] with icons[i] and opens screens[i] on
 * tap. The three arrays must keep the same order, and the titles may not outnumber the icons or
 * screens. RegionArrayLoadTask starts only when the is_ad_on online parameter is "1".
 */
package com.ixtevio.calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.StatsAgent;
import com.ixtevio.calendar.R;

/**
 * 更多：九宫格菜单，每项打开一个界面。标题取自 drawer_list，图标与界面按同一顺序排列。
 */
public class MoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	static String[] menuTitles;
	static final int[] icons = { R.drawable.more_huangli, R.drawable.more_jieri, R.drawable.more_date,
			R.drawable.more_theme, R.drawable.more_events_manager, R.drawable.more_xingzuo };
	static final Class[] screens = { AlmanacActivity.class, HolidayListActivity.class, MoreDateFigure.class,
			ThemeListNew.class, EventsManage.class, AstroActivity.class };
	/** 在线参数：为 "1" 时可换成 drawer_list_region */
	String adSetting;
	MenuAdapter menuAdapter = new MenuAdapter();
	View titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_layout);
		titleBar = findViewById(R.id.content);
		menuTitles = getResources().getStringArray(R.array.drawer_list);
		adSetting = StatsAgent.getConfigParam(this, "is_ad_on");
		menuAdapter.setItems(menuTitles);
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(menuAdapter);
		grid.setOnItemClickListener(this);
		// 只有开了广告时地区才可能改变菜单
		if ("1".equals(adSetting))
			new RegionArrayLoadTask(this).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repainted on every resume, so the title bar follows mThemeColor whenever the screen
		// comes back.
		titleBar.setBackgroundColor(mThemeColor);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Assumes the grid position matches the screens array order.
		startActivity(new Intent(this, screens[position]));
	}

	final class MenuAdapter extends BaseAdapter {
		/**
		 * Starts empty, so the grid shows nothing until setItems is called.
		 */
		private String[] items = new String[0];

		void setItems(String[] items) {
			this.items = items;
		}

		public int getCount() {
			return items.length;
		}

		public Object getItem(int position) {
			return items[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates only when no recycled row is given. Recycled rows get both their icon and
			// their text reset.
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.more_items, parent, false);
			((ImageView) convertView.findViewById(R.id.img)).setImageResource(icons[position]);
			((TextView) convertView.findViewById(R.id.text)).setText(items[position]);
			return convertView;
		}
	}
}
