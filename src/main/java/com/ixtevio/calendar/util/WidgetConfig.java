package com.ixtevio.calendar.util;

import com.ixtevio.calendar.R;

public final class WidgetConfig {
	
	// 小部件配置
	public static String itemImageKey = "item_image_key"; // Image Key
	public static String itemNameKey = "item_name_key"; // Name Key
	public static String astroPreferencesName = "astro_shared_preferences_name"; // 星座小部件配置文件
	public static String astroIdKey = "astro_id_key"; // 星座id key
	/**
	 * Paired by index with widgetFontColorIds, so both arrays must keep the same order and length.
	 */
	public static final String[] widgetFontColorKeys = { "widget_today_font_color", // 今天字体颜色
			"widget_workday_font_color", // 工作日
			"widget_weekend_font_color", // 周末
			"widget_holiday_font_color" }; // 节假日
	
	public static final int[] widgetFontColorIds = { R.color.widget_today_font_color, // 今天字体颜色
			R.color.widget_workday_font_color, // 工作日
			R.color.widget_weekend_font_color, // 周末
			R.color.widget_holiday_font_color }; // 节假日
	
	// 月视图字体颜色
	public static final String[] monthFontColorKeys = { "month_today_font_color", // 今天字体颜色
			"month_widget_workday_font_color", // 工作日字体颜色
			"month_widget_weekend_font_color", // 周末字体颜色
			"month_widget_holiday_font_color" }; // 节假日字体颜色
	/**
	 * Paired by index with monthFontColorKeys. Entry 0 uses the selected-today colour resource.
	 */
	public static final int[] monthFontColorIds = { R.color.month_today_selected_font_color, // 今天字体颜色
			R.color.month_widget_workday_font_color, // 工作日字体颜色
			R.color.month_widget_weekend_font_color, // 周末字体颜色
			R.color.mouth_widget_holiday_font_color }; // 节假日字体颜色

}
