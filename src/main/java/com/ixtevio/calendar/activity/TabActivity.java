/*
 * Hosts four tabs, each running its own activity, and paints every tab indicator from the current
 * theme. onCreate registers a receiver for the bottom-theme refresh broadcast, which onDestroy
 * unregisters. It then builds the tabs with tags "0" to "3" and opens the tab saved under
 * default_open_tab_item. onResume and onTabChanged restyle the indicators and use a tab's index
 * into the DrawableIds icon arrays, so the tab order, the tags and those arrays must line up. Back
 * presses are counted: the first shows a toast, the second finishes the activity, and onResume
 * resets the count.
 */
package com.ixtevio.calendar.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.feedback.a_2;
import com.feedback.b_2;
import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.DrawableIds;

public class TabActivity extends BaseTabActivity implements
		TabHost.OnTabChangeListener
{

	SharedPreferences settings;
	private TabHost tabHost; //Tab容器
	private TabWidget tabWidget; //Tab视图
	private int backPressCount; //按返回键的次数
	/**
	 * Static, so every TabActivity instance shares one handler.
	 */
	static Handler handler = new TabManagerHandler();

	Intent settingsIntent;
	BottomThemeReceiver themeReceiver;
	int currentTab; //TabClickListener 选中的Tab

	public TabActivity()
	{
		settingsIntent = new Intent();
	}

	private void addTabItem(int tabIcon, int tabIndex, String tabName,
			Intent intent)
	{
		// Inflated with a null parent, so the layout params of the tab_item root are not applied.
		View view = LayoutInflater.from(tabHost.getContext()).inflate(
				R.layout.tab_item, null);
		view.findViewById(R.id.top).setBackgroundDrawable(
				getThemeDrawable(R.drawable.tab_item_bg));
		view.findViewById(R.id.tab_item).setBackgroundDrawable(getThemeDrawable(tabIcon));
		((TextView) view.findViewById(R.id.tab_text)).setTextColor(getTabTextColor());
		((TextView) view.findViewById(R.id.tab_text)).setText(tabName);
		// The tag is the tab's index as a string, and onTabChanged parses it back. For example,
		// tag "2" picks the entries at index 2 of the icon arrays.
		String tag = String.valueOf(tabIndex);
		android.widget.TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag)
				.setIndicator(view).setContent(intent);
		tabHost.addTab(tabSpec);
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AnalyticsAgent.initConfig(this);
		AnalyticsAgent.initSession(this);
		setContentView(R.layout.tab_manager);

		themeReceiver = new BottomThemeReceiver(this);
		IntentFilter filter = new IntentFilter("com.ixtevio.calendar.theme.change.refresh.bottom.action");
		// Paired with unregisterReceiver in onDestroy; without that, the receiver would outlive
		// the activity.
		registerReceiver(themeReceiver, filter);

		settings = this.getSharedPreferences("all_settings",
				Context.MODE_PRIVATE);

		b_2.a(this, a_2.AlertDialog);
		tabHost = (TabHost) this.findViewById(android.R.id.tabhost);
		tabWidget = (TabWidget)findViewById(android.R.id.tabs);
		addTabItem(R.drawable.tab_item_day_bg, 0, "\u65E5\u89C6\u56FE",
				new Intent(this, EverydayView.class)); 			//设置日视图
		addTabItem(R.drawable.tab_item_month_bg, 1, "\u6708\u89C6\u56FE",
				new Intent(this, MonthView.class)); 				//设置月视图
		addTabItem(R.drawable.tab_item_event_bg, 2, "\u8BB0\u4E8B",
				new Intent(this, EventsListActivity2.class)); 		//设置事件列表视图
		addTabItem(R.drawable.tab_item_more_bg, 3, "\u66F4\u591A",
				new Intent(this, MoreActivity.class)); 				//设置更多视图
		// Falls back to index 0, the day view, when no default tab has been saved.
		tabHost.setCurrentTab(mPreferences.getInt("default_open_tab_item",
				0));//将TabHost移到默认Tab对应的View上
		// The listener is attached after setCurrentTab, so this first selection does not pass
		// through onTabChanged; onResume applies the selected style to it instead.
		tabHost.setOnTabChangedListener(this);//注册TabHost选中项改变的事件
		if(!mPreferences.getBoolean("theme_first_dialog_show"))
			tabHost.post(new ThemeFirstDialogRunnable(this)); //首次启动提示主题
	}

	void updateTabs()
	{
		tabHost.setCurrentTab(currentTab);
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(themeReceiver);
		// Resets the shared date to today on destroy.
		MApplication.currentYear = DateFormatUtil.getInstance().formatCurrentAsInt("yyyy");
		// "MM" parses to a 1-based int, so a zero-padded "03" is stored as 3.
		MApplication.currentMonth = DateFormatUtil.getInstance().formatCurrentAsInt("MM");
		MApplication.currentDay = DateFormatUtil.getInstance().formatCurrentAsInt("dd");
	}

	public boolean onKeyDown(int keycode, KeyEvent keyevent)
	{
		if(keycode == KeyEvent.KEYCODE_BACK)
		{
			// The counter only goes up here and returns to 0 in onResume, so exiting takes two
			// presses with no pause and resume in between.
			backPressCount++;
			if(backPressCount < 2)
				Toast.makeText(this,
						"\u522B\u6309\u5566\u00B7\u00B7\u518D\u6309\u4E00\u4E0B\u5C31\u9000\u51FA\u53BB\u4E86~", Toast.LENGTH_SHORT)
						.show();
			else
				finish();
		}
		// super.onKeyDown is never called, so the back key works only through the counter above.
		return false;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every case falls through to the superclass call after the switch.
		switch(item.getItemId())
		{
		default:
			break;

		case R.id.menu_refresh_theme: //字体颜色设置
			settingsIntent.setClass(this, FontColorSetting.class);
			startActivity(settingsIntent);
			break;

		case R.id.menu_share: //分享
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, "Share");
			share
					.putExtra(
							Intent.EXTRA_TEXT,
							"\u6211\u6b63\u5728\u4f7f\u7528 \u0040\u6668\u5149\u8bb0\u4e8b\uff0c\u754c\u9762\u7b80\u6d01\u3001\u65b9\u4fbf\u5b9e\u7528\uff0c\u5927\u5bb6\u53ef\u4ee5\u5230\u5b98\u7f51 www.app-site.example \u4e0b\u8f7d\u3002");
			share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent
					.createChooser(share, "\u5206\u4eab"));
			break;

		case R.id.menu_donate: //反馈
			b_2.a(this);
			break;

		case R.id.menu_settings: //设置
			settingsIntent.setClass(this, ActSettings.class);
			startActivity(settingsIntent);
			break;

		case R.id.menu_about: //关于
			settingsIntent.setClass(this, AboutUs.class);
			startActivity(settingsIntent);
			break;

		}

		return super.onOptionsItemSelected(item);
	}

	protected void onResume()
	{
		super.onResume();
		// First paints every indicator in the unselected style; the three calls after the loop
		// then overwrite the current tab with the selected style.
		for(int i = 0; i < tabWidget.getChildCount(); i++)
		{
			tabWidget.getChildAt(i)
					.findViewById(R.id.top)
					.setBackgroundDrawable(getThemeDrawable(R.drawable.tab_item_bg));
			tabWidget.getChildAt(i).findViewById(R.id.tab_item)
					.setBackgroundDrawable(getThemeDrawable(DrawableIds.tabIcons[i]));
			((TextView) tabWidget.getChildAt(i).findViewById(R.id.tab_text))
					.setTextColor(getTabTextColor());
		}

		tabWidget.getChildAt(tabHost.getCurrentTab())
					.findViewById(R.id.tab_item_bg)
					.setBackgroundDrawable(getThemeDrawable(R.drawable.tab_item_on));
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
					.findViewById(R.id.tab_item).setBackgroundDrawable(getThemeDrawable(DrawableIds.tabSelectedIcons[tabHost.getCurrentTab()]));
		((TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
					.findViewById(R.id.tab_text)).setTextColor(getThemeColor(R.color.tab_text_selected));
		// Clearing the counter here means a back press after returning to this screen shows the
		// toast again instead of exiting.
		backPressCount = 0;
	}

	public void onTabChanged(String tabId)
	{
		// Tags are the numeric strings set in addTabItem, so parsing succeeds for these tabs. For
		// example, tag "1" styles child 1 as selected and children 0, 2 and 3 as normal.
		int index = Integer.valueOf(tabId);
		for(int i = 0; i < tabWidget.getChildCount(); ++i)
			if(i == index)
			{
				tabWidget.getChildAt(i)
						.findViewById(R.id.tab_item_bg)
						.setBackgroundDrawable(getThemeDrawable(R.drawable.tab_item_on));
				tabHost.getTabWidget().getChildAt(i)
						.findViewById(R.id.tab_item)
						.setBackgroundDrawable(getThemeDrawable(DrawableIds.tabSelectedIcons[i]));
				((TextView) tabHost.getTabWidget().getChildAt(i)
						.findViewById(R.id.tab_text))
						.setTextColor(getThemeColor(R.color.tab_text_selected));
			} else
			{
				// Setting resource 0 removes the selected highlight that an earlier selection left
				// on this child.
				tabWidget.getChildAt(i).findViewById(R.id.tab_item_bg)
						.setBackgroundResource(0);
				tabHost.getTabWidget().getChildAt(i)
						.findViewById(R.id.tab_item)
						.setBackgroundDrawable(getThemeDrawable(DrawableIds.tabIcons[i]));
				((TextView) tabHost.getTabWidget().getChildAt(i)
						.findViewById(R.id.tab_text)).setTextColor(getThemeColor(R.color.tab_text_normal));
			}
	}

	//将触摸事件交给当前Tab中的Activity处理
	public boolean onTouchEvent(MotionEvent event)
	{
		return getCurrentActivity().onTouchEvent(event);
	}
}
