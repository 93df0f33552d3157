/*
 * Shows the events of the inherited year and month as a list, with an image in its place when
 * there are none. refreshEvents rebuilds the list from the database through EventUtils; it runs
 * from onCreate and again from every onResume, which also reapplies theme drawables and colours. A
 * tap opens EventDetail2 for that row. A long press stores the row's position in selectionArgs,
 * and the context menu then reads that position to view or delete the event. The add button starts
 * AddEvent2 for a result, and onActivityResult appends the new event.
 */
package com.ixtevio.calendar.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.ixtevio.calendar.R;
import com.ixtevio.calendar.dialog.EventsListDialog;
import com.ixtevio.calendar.bean.EventsListItem;
import com.ixtevio.calendar.util.EventUtils;
import com.ixtevio.calendar.dataBaseAdapter.EventsListAdapter;

import java.util.ArrayList;
import java.util.List;

//显示 事件列表 的activity
public class EventsListActivity extends BaseActivity
		implements android.widget.AdapterView.OnItemClickListener,
		android.widget.AdapterView.OnItemLongClickListener
{

	/**
	 * Holds EventsListItem objects. refreshEvents replaces the list object rather than clearing
	 * it, and hands the new instance to the adapter.
	 */
	List events;
	EventsListAdapter adapter;
	ListView eventsList; //事件列表
	ImageView emptyView; //没有事件时显示的视图
	//传给事件列表类型选择对话框和列表适配器的Handler
	Handler handler;
	TextView dateText; //显示当前年月，点击后弹出事件列表类型选择对话框
	TextView titleText;//APP标题栏的名称
	LinearLayout topLayout;
	RelativeLayout titleBar;
	LinearLayout contentLayout;
	ImageButton addButton;

	/**
	 * Holds only the list position of the last long-pressed row, under "id_key"; it is a position,
	 * not an event id.
	 */
	Bundle selectionArgs;

	public EventsListActivity()
	{
		events = new ArrayList();
		handler = new EventsListHandler(this);
	}

	//根据当前显示的事件信息的列表中内容的多少显示或者是隐藏ListView，如果为空，则显示对应的空视图，如果不为空则显示ListView
	void updateListVisibility()
	{
		if(events.size() <= 0)
		{
			eventsList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else
		{
			eventsList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}



	//加载当前年月从当月1日到当月月末的所有事件，并刷新列表
	void refreshEvents()
	{
		// The adapter sees the new list only because setItems is called below; without that call
		// it would keep the old list.
		events = new ArrayList();
		dateText.setText(getString(R.string.events_list_date, new Object[] {
				Integer.valueOf(year), Integer.valueOf(month)
		}));
		EventUtils.loadMonthEvents(mCalendarDBAdapter, events, year, month);
		adapter.setItems(events);
		adapter.notifyDataSetChanged();
		return;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		//添加事件成功后，将新添加的事件加入列表
		if(resultCode == RESULT_OK)
		{
			try
			{
				mCalendarDBAdapter.open();
				// The add screen returns the new event's creation time as an int array, and that
				// array is the key used to find the inserted row.
				Cursor cursor = mCalendarDBAdapter.queryByCreateTime(data.getExtras().getIntArray("create_time"));
				if(cursor != null)
				{
					// Appended at the end without sorting, so the new entry is shown last until
					// the list is refreshed.
					events.add(EventUtils.toEventsListItem(cursor));
					cursor.close();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				mCalendarDBAdapter.close();
			}
			adapter.notifyDataSetChanged();
		}
	}

	//显示 事件列表类型选择Dialog 和添加新的事件的按钮的单击事件
	public void onClick(View view)
	{
		super.onClick(view);
		switch(view.getId())
		{
		case R.id.add:
			// Request code 1 is not checked in onActivityResult, which reacts to any RESULT_OK.
			Intent intent = new Intent(getParent(), AddEvent2.class);
			Bundle bundle = new Bundle();
			// Opens the add screen in add mode, preset to day 1 of the year and month being shown.
			bundle.putBoolean("is_add_event", true);
			bundle.putInt("temp_year", year);
			bundle.putInt("temp_month", month);
			bundle.putInt("temp_day", 1);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
			break;

		case R.id.date:
			// The dialog receives the same EventsListHandler instance that the adapter was given.
			new EventsListDialog(this, R.layout.events_list_type_dialog, handler).show();
			break;


		}
	}

	//Context Menu的单击事件：查看或者删除长按选中的事件
	public boolean onContextItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
		// View: maps the stored long-press position to that event's database id and opens
		// EventDetail2, the same way a tap does.
		case 0:
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("id_key", ((EventsListItem)events.get(selectionArgs.getInt("id_key"))).getId());
			intent.putExtras(bundle);
			intent.setClass(this, EventDetail2.class);
			startActivity(intent);
			break;

		case 1:
			try
			{
				mCalendarDBAdapter.open();
				int i = selectionArgs.getInt("id_key");
				// The database row is deleted before the list entry is removed, so if the delete
				// throws, remove is skipped and the list stays in step with the database.
				mCalendarDBAdapter.deleteEvent(((EventsListItem)events.get(i)).getId());
				events.remove(i);
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			finally
			{
				mCalendarDBAdapter.close();
			}
			adapter.notifyDataSetChanged();
			// Needed because deleting the last row must bring back the empty view.
			updateListVisibility();
			break;
		}
		return super.onContextItemSelected(item);
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_list_activity); //设置当前界面对应的布局视图
		// Created before any long press can happen, so onItemLongClick always has a bundle to
		// write into.
		selectionArgs = new Bundle();
		adapter = new EventsListAdapter(this, handler);
		topLayout = (LinearLayout)findViewById(R.id.top_layout);
		titleBar = (RelativeLayout)findViewById(R.id.titlebar);
		addButton = (ImageButton)findViewById(R.id.add);
		titleText = (TextView)findViewById(R.id.title);
		contentLayout = (LinearLayout)findViewById(R.id.layout);
		dateText = (TextView)findViewById(R.id.date);
		eventsList = (ListView)findViewById(R.id.list);
		emptyView = (ImageView)findViewById(R.id.empty_view);
		addButton.setVisibility(View.VISIBLE);
		titleText.setText(getText(R.string.my_event));
		titleText.setPadding((int)getResources().getDimension(R.dimen.mainTitleTextLeftPadding), 0, 0, 0);
		findViewById(R.id.button_layout).setVisibility(View.GONE);
		addButton.setOnClickListener(this);
		dateText.setOnClickListener(this);
		eventsList.setOnItemClickListener(this);
		eventsList.setOnItemLongClickListener(this);
		// Registering the context-menu listener is what makes a long press open the menu that
		// onCreateContextMenu builds.
		eventsList.setOnCreateContextMenuListener(this);
		eventsList.setAdapter(adapter);
		refreshEvents();
	}
	//加载Context Menu：根据按键的类型调用onContextItemSelected()方法执行对应的操作
	public void onCreateContextMenu(ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo)
	{
		menu.setHeaderTitle("\u64CD\u4F5C\u4E8B\u4EF6");
		// Item ids 0 and 1 are the two cases handled in onContextItemSelected.
		menu.add(0, 0, 0, "\u67E5\u770B");
		menu.add(0, 1, 0, "\u5220\u9664");
	}

	//单击事件的处理方法：显示事件详情
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("id_key", ((EventsListItem)events.get(position)).getId());
		intent.putExtras(bundle);
		intent.setClass(this, EventDetail2.class);
		startActivity(intent);
	}

	//记住长按所选取的item的位置，供Context Menu使用，直到发生了下一次的长按操作
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		selectionArgs.clear();
		selectionArgs.putInt("id_key", position);
		// Returning false leaves the long press unconsumed, so the context menu still opens after
		// the position is saved.
		return false;
	}

	public boolean onKeyDown(int keycode, KeyEvent keyevent)
	{
		// Overrides the base handling and returns false for every key without calling super, so
		// this activity acts on no key press itself.
		return false;
	}

	protected void onPause()
	{
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	protected void onResume()
	{
		super.onResume();
		// Reloads the month on every resume, so changes made on other screens show up here.
		refreshEvents();
		//设置主题颜色
		topLayout.setBackgroundDrawable(getDrawable(R.drawable.main_bg));
		titleBar.setBackgroundDrawable(getDrawable(R.drawable.titlebar_bg));
		addButton.setBackgroundDrawable(getDrawable(R.drawable.add_event_button_bg));
		titleText.setTextColor(getThemeColorStateList(R.color.maintitle_text));
		contentLayout.setBackgroundDrawable(getDrawable(R.drawable.month_panel_bg));
		dateText.setTextColor(getThemeColorStateList(R.color.module_title_text));
		dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.arrow_down), null);
		eventsList.setDivider(getDrawable(R.drawable.list_divider));
		emptyView.setBackgroundDrawable(getDrawable(R.drawable.list_empty_bg));
		//设置视图可见性
		updateListVisibility();
		AnalyticsAgent.onResume(this);
		leftClick.setClickable(false);
	}
}
