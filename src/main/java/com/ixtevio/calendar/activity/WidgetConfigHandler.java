/*
 * Applies settings posted from the widget configuration controls to a shared widgetStyle and to
 * the live preview. A what of 17 sets the background style, 18 the mask alpha, 19 a day or lunar
 * text size chosen by the radio id in arg2, and 20 one of seven colours chosen by arg2, after
 * which a new ThemeColorDialog is shown offset by the content view's height. Most branches hand
 * widgetStyle back to calendarView as its data provider and invalidate it so the preview redraws.
 */
package com.ixtevio.calendar.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.dialog.ThemeColorDialog;
import com.ixtevio.calendar.view.CalendarView;

final class WidgetConfigHandler extends Handler {
	final WidgetMonthConfig config;

	WidgetConfigHandler(WidgetMonthConfig config) {
		this.config = config;
	}

	public final void handleMessage(Message message) {
		ThemeColorDialog dialog;
		switch (message.what) {
		default:
			break;

		// 17: arg1 is the background style. Styles 1 to 3 get dark gray text and gray lines; any
		// other style gets white text and white lines.
		case 17:
			config.widgetStyle.setStyle(message.arg1);
			if (message.arg1 != 1 && message.arg1 != 2
					&& message.arg1 != 3) {
				config.widgetStyle.setTextColor(Color.WHITE);
				config.widgetStyle.setDividerColor(config.getColorInt(R.color.white_1));
				config.calendarView.setDataProvider(config.widgetStyle);
				config.calendarView.invalidate();
			} else {
				config.widgetStyle.setTextColor(Color.rgb(51, 51, 51));
				config.widgetStyle.setDividerColor(config.getColorInt(R.color.bg_normal_dlg_gray));
				config.calendarView.setDataProvider(config.widgetStyle);
				config.calendarView.invalidate();
			}
			switch (message.arg1) {
			// Style 0 layers the black mask, at the style's stored alpha, over backgroundDrawable.
			case 0:
				config.maskDrawable.setColor(Color
						.argb(config.widgetStyle.getAlpha(), 0, 0, 0));
				LayerDrawable layerdrawable = new LayerDrawable(new Drawable[] {config.backgroundDrawable, config.maskDrawable });
				config.widgetBackground.setBackgroundDrawable(layerdrawable);
				config.monthIcon.setBackgroundResource(0);
				config.seekBarBackground.setBackgroundResource(R.drawable.wg_seekbar_bg_black);
				break;

			case 1:
				// Styles 1 to 3 share a background and a seek bar drawable and differ only in the
				// month icon.
				config.widgetBackground.setBackgroundResource(R.drawable.summary_top_bg1);
				config.monthIcon.setBackgroundResource(R.drawable.wg_month_black1_icon);
				config.seekBarBackground.setBackgroundResource(R.drawable.wg_seekbar_bg_black1);
				break;

			case 2:
				config.widgetBackground.setBackgroundResource(R.drawable.summary_top_bg1);
				config.monthIcon.setBackgroundResource(R.drawable.wg_month_black2_icon);
				config.seekBarBackground.setBackgroundResource(R.drawable.wg_seekbar_bg_black1);
				break;

			case 3:
				config.widgetBackground.setBackgroundResource(R.drawable.summary_top_bg1);
				config.monthIcon.setBackgroundResource(R.drawable.wg_month_black3_icon);
				config.seekBarBackground.setBackgroundResource(R.drawable.wg_seekbar_bg_black1);
				break;
			}
			config.calendarView.invalidate();
			break;

		case 18:
			// arg1 is the alpha channel, from 0 to 255, and is kept in widgetStyle so that a later
			// switch to style 0 reuses it; for example, 128 lays a half-transparent black over
			// backgroundDrawable.
			config.widgetStyle.setAlpha(message.arg1);
			config.maskDrawable.setColor(Color.argb(message.arg1, 0, 0, 0));
			LayerDrawable layerdrawable = new LayerDrawable(
					new Drawable[] { config.backgroundDrawable, config.maskDrawable });
			config.widgetBackground.setBackgroundDrawable(layerdrawable);
			break;

		case 19:
			// arg2 is the id of the checked radio button; any other id leaves everything
			// unchanged.
			if (message.arg2 == R.id.date_radio) {
				config.widgetStyle.setTextSize(message.arg1);
				CalendarView.setDayTextSize(message.arg1);
				config.calendarView.invalidate();
			} else if (message.arg2 == R.id.lunar_radio) {
				config.widgetStyle.setPadding(message.arg1);
				CalendarView.setLunarTextSize(message.arg1);
				config.calendarView.invalidate();
			}
			break;

		case 20:
			// arg1 is the chosen colour and arg2 says which part it is for; 0 also recolours the
			// title text, and 1 rebuilds the week header instead of the grid.
			switch (message.arg2) {
			case 0:
				config.widgetStyle.setBorderColor(message.arg1);
				config.titleText.setTextColor(message.arg1);
				break;

			case 1:
				config.widgetStyle.setHighlightColor(message.arg1);
				config.refreshWeekHeader();
				break;

			case 2:
				config.widgetStyle.setNegativeColor(message.arg1);
				config.calendarView.setDataProvider(config.widgetStyle);
				config.calendarView.invalidate();
				break;

			case 3:
				config.widgetStyle.setTextColor(message.arg1);
				config.calendarView.setDataProvider(config.widgetStyle);
				config.calendarView.invalidate();
				break;

			case 4:
				config.widgetStyle.setShadowColor(message.arg1);
				config.calendarView.setDataProvider(config.widgetStyle);
				config.calendarView.invalidate();
				break;

			// The line colour is the other-month day colour of the preview.
			case 5:
				config.widgetStyle.setDividerColor(message.arg1);
				config.calendarView.invalidate();
				break;

			case 6:
				config.widgetStyle.setPositiveColor(message.arg1);
				config.calendarView.setDataProvider(config.widgetStyle);
				config.calendarView.invalidate();
				break;
			}
			// The colour dialog is reopened after every colour message, even when arg2 matched no
			// case, placed by the content view's current height.
			dialog = new ThemeColorDialog(config,
					config.colorHandler, config.widgetStyle);
			dialog.setTopOffset(config.contentView.getHeight());
			dialog.show();
			break;
		}
	}
}
