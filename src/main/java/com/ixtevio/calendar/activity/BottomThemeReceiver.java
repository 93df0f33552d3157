/*
 * Listens for the theme broadcast, then sets every tab's background in the owning TabActivity to
 * the theme's tab_item_bg. It then calls onTabChanged with the current tag, which also redraws the
 * selected tab's highlight, icon and text color.
 */
package com.ixtevio.calendar.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TabWidget;

import com.ixtevio.calendar.R;

/**
 * 主题改变后按新主题重绘底部标签栏。
 */
final class BottomThemeReceiver extends BroadcastReceiver {
	final TabActivity activity;

	BottomThemeReceiver(TabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		TabWidget tabs = activity.getTabWidget();
		for (int i = 0; i < tabs.getChildCount(); i++)
			tabs.getChildAt(i).findViewById(R.id.top).setBackgroundDrawable(activity.getThemeDrawable(R.drawable.tab_item_bg));
		activity.onTabChanged(activity.getTabHost().getCurrentTabTag());
	}
}
