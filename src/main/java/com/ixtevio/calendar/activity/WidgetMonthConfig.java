/*
 * Keeps every choice in one ThemeColors object, widgetStyle, which the preview calendar reads
 * through setDataProvider. Each control posts a numbered message to colorHandler rather than
 * editing the style itself. Only the finish button stores anything: it writes widgetStyle under
 * the widget id, asks the widget's provider to redraw and closes the screen.
 */
package com.ixtevio.calendar.activity;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.ThemeColors;
import com.ixtevio.calendar.dialog.ThemeColorDialog;
import com.ixtevio.calendar.util.CalendarCellIds;
import com.ixtevio.calendar.view.CalendarView;

/**
 * Configuration screen that a month widget (Widget4x3/4x4/4x5/5x5) opens when placed: a preview
 * calendar and the style, transparency, font size and font colour choices, which
 * WidgetConfigHandler applies to widgetStyle (messages 17 to 20). Done stores the style for the
 * widget's id, draws the widget and returns RESULT_OK.
 */
public class WidgetMonthConfig extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Starts from ThemeColors defaults, and the same instance is shared with calendarView,
	 * ThemeColorDialog and the database insert.
	 */
	final ThemeColors widgetStyle = new ThemeColors();
	CalendarView calendarView;
	final GradientDrawable maskDrawable = new GradientDrawable();
	/** 预览的底图，代替桌面 */
	final Drawable backgroundDrawable = new ColorDrawable(Color.rgb(93, 127, 158));
	View widgetBackground;
	View monthIcon;
	View seekBarBackground;
	/** 颜色对话框排在它下面，不挡住预览 */
	View contentView;
	TextView titleText;
	Handler colorHandler;
	int appWidgetId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Backing out leaves the widget unplaced.
		setResult(RESULT_CANCELED);
		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID);
		setContentView(R.layout.activity_widget_month_config);
		// The preview view serves both as the widget background and as the anchor whose height
		// places the colour dialog.
		widgetBackground = contentView = findViewById(R.id.widget_preview);
		monthIcon = findViewById(R.id.month_icon);
		seekBarBackground = findViewById(R.id.seek_bar_bg);
		titleText = (TextView) findViewById(R.id.config_title);
		// The title prints month as given, zero-padded (3 shows as 03), while calendarView
		// receives month - 1 a few lines below.
		titleText.setText(String.format("%d-%02d", year, month));
		titleText.setTextColor(widgetStyle.getBorderColor());
		calendarView = (CalendarView) findViewById(R.id.monthview);
		calendarView.setDataProvider(widgetStyle);
		calendarView.setMonth(year, month - 1);
		maskDrawable.setCornerRadius(10);
		colorHandler = new WidgetConfigHandler(this);
		// Calling handleMessage directly applies the current style before the following lines run;
		// sendToTarget would delay it until after onCreate has returned.
		colorHandler.handleMessage(colorHandler.obtainMessage(17, widgetStyle.getStyle(), 0));
		refreshWeekHeader();
		SeekBar trans = (SeekBar) findViewById(R.id.trans_seek);
		// The progress is set before the listener is attached, so this first value posts no
		// message 18.
		trans.setProgress(widgetStyle.getAlpha());
		trans.setOnSeekBarChangeListener(this);
		// The activity itself handles these clicks, and onClick first hands the view to
		// BaseActivity's onClick.
		for (int id : new int[] { R.id.config_style, R.id.config_font_size, R.id.config_font_color, R.id.config_finish }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	/** ThemeColorDialog 用的取色框（它的对话框只在本包可见） */
	public static void showColorPicker(Context context, int color, ColorCallback callback) {
		new ColorPickerDialog(context, color, callback).dialog.show();
	}

	/** 预览是周日起的月历，星期名同序，颜色为星期色 */
	void refreshWeekHeader() {
		// solar_week_name needs at least seven entries, one for each header cell in
		// CalendarCellIds.weekdayNameIds order.
		String[] names = getResources().getStringArray(R.array.solar_week_name);
		for (int i = 0; i < 7; i++) {
			TextView week = (TextView) findViewById(CalendarCellIds.weekdayNameIds[i]);
			week.setText(names[i]);
			week.setTextColor(widgetStyle.getHighlightColor());
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.config_style:
			new AlertDialog.Builder(this).setTitle(R.string.widget_config_style).setItems(R.array.widget_styles,
					new StyleListener()).show();
			break;
		case R.id.config_font_size:
			View sizes = getLayoutInflater().inflate(R.layout.dialog_widget_font_size, null);
			final RadioGroup target = (RadioGroup) sizes.findViewById(R.id.size_target);
			// Sizes run from 8 to 32.
			final SeekBar size = (SeekBar) sizes.findViewById(R.id.size_seek);
			// Progress is the size minus 8, so size 14 sets progress 6, and FontSizeListener adds
			// the 8 back.
			size.setProgress(widgetStyle.getTextSize() - 8);
			new AlertDialog.Builder(this).setTitle(R.string.widget_config_font_size).setView(sizes)
					.setPositiveButton(android.R.string.ok, new FontSizeListener(size, target))
					.setNegativeButton(android.R.string.cancel, null).show();
			break;
		case R.id.config_font_color:
			ThemeColorDialog colors = new ThemeColorDialog(this, colorHandler, widgetStyle);
			// The dialog opens below the preview, offset by the preview's current height.
			colors.setTopOffset(contentView.getHeight());
			colors.show();
			break;
		case R.id.config_finish:
			// A widget configured again replaces its old row.
			widgetStyle.setWidgetId(appWidgetId);
			mCalendarDBAdapter.deleteWidgetConfig(appWidgetId);
			mCalendarDBAdapter.openDatabase();
			// widgetStyle carries appWidgetId, set just above, so the inserted row is keyed to
			// this widget.
			mCalendarDBAdapter.insertWidgetConfig(widgetStyle);
			// The host sends no first update to a widget with a configuration screen.
			sendBroadcast(new Intent("com.ixtevio.calendar.REFRESH")
					.setComponent(AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId).provider)
					.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
			// The host keeps the widget only when the result is RESULT_OK with the widget id;
			// otherwise the RESULT_CANCELED set in onCreate stands.
			setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
			finish();
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Fires for user drags and for any later setProgress call alike, and each time posts the
		// raw progress as arg1.
		colorHandler.obtainMessage(18, progress, 0).sendToTarget();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/** 样式：所选序号以消息 17 交给 colorHandler */
	final class StyleListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			colorHandler.obtainMessage(17, which, 0).sendToTarget();
		}
	}

	/** 字号：确定时把字号和所选的日期或农历以消息 19 交给 colorHandler */
	final class FontSizeListener implements DialogInterface.OnClickListener {
		final SeekBar size;
		final RadioGroup target;

		FontSizeListener(SeekBar size, RadioGroup target) {
			this.size = size;
			this.target = target;
		}

		public void onClick(DialogInterface dialog, int which) {
			// arg1 restores the size (progress 6 gives 14), and arg2 is the checked RadioButton's
			// view id, or -1 when none is checked.
			colorHandler.obtainMessage(19, size.getProgress() + 8, target.getCheckedRadioButtonId()).sendToTarget();
		}
	}
}
