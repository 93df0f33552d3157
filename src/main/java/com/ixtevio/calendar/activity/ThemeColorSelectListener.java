/*
 * Handles a tap on a theme colour circle. It saves that colour to preferences, marks the tapped
 * circle, unmarks the previously selected circle, and repaints the preview with the saved colour.
 */
package com.ixtevio.calendar.activity;

import android.view.View;

import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.view.CircleImageViews;
import com.ixtevio.calendar.view.ViewClickListener;

final class ThemeColorSelectListener implements ViewClickListener {
	final ThemeListNew themeList;

	ThemeColorSelectListener(ThemeListNew themeList) {
		this.themeList = themeList;
	}

	public final void onViewClick(View view) {
		// Circle ids are 65536 plus their position, so id 65539 selects themeColors[3] and child 3
		// of the container.
		AppPreferences.getInstance().putInt("color_theme_key", ThemeListNew.themeColors[view.getId()
				- 65536]).commit();
		((CircleImageViews) view).setShowIcon(true);
		if (themeList.selectedIndex != -1 && themeList.selectedIndex != view.getId() - 65536) {
			((CircleImageViews) themeList.colorContainer.getChildAt(themeList.selectedIndex))
					.setShowIcon(false);
			((CircleImageViews) themeList.colorContainer.getChildAt(themeList.selectedIndex))
					.invalidate();
		}
		themeList.selectedIndex = view.getId() - 65536;
		view.invalidate();
		themeList.previewLayout.setBackgroundColor(AppPreferences.getInstance().getInt("color_theme_key",
				themeList.mThemeColor));
	}
}
