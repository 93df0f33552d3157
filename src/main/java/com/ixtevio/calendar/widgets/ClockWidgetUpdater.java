/*
 * Renders the clock widget: the current time is drawn into a bitmap with an asset font, while the
 * date with weekday, the lunar month and day, and the ganzhi name of the lunar year are set as
 * text. The finished views go to every given widget id in one update call.
 */
package com.ixtevio.calendar.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.LunarCalendar;
import com.nlf.calendar.Lunar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ClockWidgetUpdater {
	private static Bitmap renderTimeBitmap(final Context context, final String timeString) {
		final Resources res = context.getResources();

		final int timeFontSize = res.getDimensionPixelSize(R.dimen.widget_4x2_time_font_size);
		// Sizing aims at half of MApplication.screenWidth: text narrower than that grows in
		// 10-unit steps, at most ten times, and text wider than the full width shrinks until it
		// fits within half; text between half and full width keeps the dimension size. After a
		// step the paint size is density times fontSize, so a dimension of 60 at density 2 gives
		// 140 px after the first growth step.
		int fontSize = timeFontSize;

		final Paint paint = new Paint(Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		paint.setShadowLayer(2.0f, 1.0f, 0.0f, res.getColor(R.color.text_shadow));

		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AndroidClock.ttf"));

		paint.setColor(Color.WHITE);

		DisplayMetrics dm = new DisplayMetrics();

		dm = context.getResources().getDisplayMetrics();

		paint.setTextSize(fontSize);

		int textWidth = (int) paint.measureText(timeString);

		if (textWidth < (MApplication.screenWidth * 1) / 2) {
			for (int i = 0; i < 10; ++i) {
				textWidth = (int) paint.measureText(timeString);
				if (textWidth >= (MApplication.screenWidth * 1) / 2)
					break;
				fontSize += 10;
				paint.setTextSize(dm.density * fontSize);
			}
		} else if (textWidth > (MApplication.screenWidth * 1) / 1) {
			for (int i = 0; i < 10; ++i) {
				textWidth = (int) paint.measureText(timeString);
				if (textWidth <= (MApplication.screenWidth * 1) / 2)
					break;
				fontSize -= 10;
				paint.setTextSize(dm.density * fontSize);
			}
		}
		// The loops measure before each size change, so the last size is measured here.
		textWidth = (int) paint.measureText(timeString);

		final FontMetrics fm = paint.getFontMetrics();
		final int height = (int) (Math.ceil(fm.descent - fm.ascent) + 2);
		// The extra 20 px of width and 2 px of height leave room beyond the measured glyphs, where
		// the shadow set above falls 1 px to the right.
		final int width = textWidth + 20;

		final Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		final Canvas c = new Canvas(b);
		// The baseline y centers the text box, since ascent is negative: height 50, ascent -38 and
		// descent 10 give (50 - 10 + 38) / 2 = 39.
		c.drawText(timeString, 0, (c.getHeight() - paint.descent() - paint.ascent()) / 2, paint);

		return b;
	}

	public static void updateClockWidget (Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews views)
	{
		final java.text.DateFormat full = android.text.format.DateFormat.getDateFormat(context);
		// The time is always 24-hour HH:mm, while the date follows the device's date format
		// setting.
		final java.text.DateFormat clock = new SimpleDateFormat ("HH:mm");
		final java.text.DateFormat weekDay = new SimpleDateFormat ("E");

		final Date d = new Date ();

		LunarCalendar mlc = new LunarCalendar();

		mlc.setDate(DateFormatUtil.getInstance().formatCurrentAsInt("yyyy"),
				DateFormatUtil.getInstance().formatCurrentAsInt("M"),
				DateFormatUtil.getInstance().formatCurrentAsInt("d"));

		// calculate runs before any lunar field is read below.
		mlc.calculate();

		mlc.calculateFestivals();

		views.setImageViewBitmap (R.id.pixels,
				renderTimeBitmap (context, clock.format (d)));

		views.setTextViewText (R.id.pixels_date,
				String.format ("%s  %s", full.format (d), weekDay.format (d)));

		// lunarMonth and lunarDay are 1-based and index 0-based arrays; a leap month is negative.
		// An out-of-range value is caught, and the lunar text is left unset.
		try {
			views.setTextViewText(R.id.pixels_lunardate,
					context.getString(R.string.lunar_date_short,
							(mlc.lunarMonth < 0 ? "闰" : "") + MApplication.monthNames[Math.abs(mlc.lunarMonth) - 1],
							MApplication.dayNames[mlc.lunarDay - 1]));
		} catch (Exception e) {
			e.printStackTrace();
		}

		views.setTextViewText (R.id.pixels_chinesedate,
				context.getString (R.string.chinese_date, Lunar.fromYmd(mlc.lunarYear, 1, 1).getYearInGanZhi()));

		appWidgetManager.updateAppWidget (appWidgetIds, views);
	}
}
