/*
 * Handles one row of FontColorSetting's primaryColorList. position indexes both the row and
 * WidgetConfig.widgetFontColorKeys, so the two must share one order.
 */
package com.ixtevio.calendar.activity;

import android.view.View;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.WidgetConfig;

/**
 * 月历小部件字体颜色的一行：点击打开取色框，确定后保存颜色、重绘色块并通知小部件刷新。
 */
final class FirstPaletteClickListener implements View.OnClickListener, ColorCallback {
	final FontColorSetting activity;
	final int position;

	FirstPaletteClickListener(FontColorSetting activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onClick(View view) {
		// The stored color wins, and firstPaletteColor(position) is used only when the key is
		// unset.
		int color = AppPreferences.getInstance().getInt(WidgetConfig.widgetFontColorKeys[position], activity.firstPaletteColor(position));
		new ColorPickerDialog(activity, color, this).dialog.show();
	}

	/**
	 * Called by the picker with the chosen color. It saves the color, repaints this row's swatch,
	 * and sends refreshIntent.
	 */
	public void setColor(int color) {
		FontColorSetting.saveColor(WidgetConfig.widgetFontColorKeys[position], color);
		activity.primaryColorList.getChildAt(position).findViewById(R.id.selected_color_value).setBackgroundColor(color);
		activity.sendBroadcast(activity.refreshIntent);
	}
}
