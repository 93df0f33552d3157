/*
 * Tests the month widgets placed through the widget host from WidgetsTest. It covers the shown
 * month and navigation, the add and header buttons, and the today marker switching once an event
 * is stored, checked in both the Widget4x5 and the CalendarWidget_5x5 family. It also covers the
 * config screen, whose style, font size and colour choices must appear both in its preview and in
 * the placed widget. Cells are addressed by a 0-based index over the month grid, split into row
 * index / 7 and column index % 7.
 */
package com.ixtevio.calendar.widgets;

import static com.ixtevio.calendar.widgets.WidgetsTest.click;
import static com.ixtevio.calendar.widgets.WidgetsTest.firstCell;
import static com.ixtevio.calendar.widgets.WidgetsTest.host;
import static com.ixtevio.calendar.widgets.WidgetsTest.res;
import static com.ixtevio.calendar.widgets.WidgetsTest.text;
import static com.ixtevio.calendar.widgets.WidgetsTest.todayCell;
import static com.ixtevio.calendar.widgets.WidgetsTest.ym;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixtevio.calendar.activity.ViewsTestData.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MenuTest;
import com.ixtevio.calendar.activity.AddEvent2;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.activity.TabActivity;
import com.ixtevio.calendar.activity.WidgetMonthConfig;
import com.ixtevio.calendar.bean.ThemeColors;
import com.ixtevio.calendar.util.CalendarCellIds;
import com.ixtevio.calendar.util.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 月历小部件 Widget4x3/4x4/4x5/5x5（MonthWidget）和它们的配置界面；有日程的日子两族都查 */
@RunWith(RobolectricTestRunner.class)
public class MonthWidgetTest {
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Maps a grid index to its cell id; for example, index 9 is row 1, column 2.
	 */
	static int cell(int index) {
		return CalendarCellIds.firstRowIds[index / 7][index % 7];
	}

	@Test
	public void placedMonthWidgetShowsTheCurrentMonth() {
		View v = host().getViewFor(host().createWidget(Widget4x4.class, R.layout.widget_layout));
		assertEquals(ym(0), text(v, R.id.header_month_text));
		assertEquals("日", text(v, R.id.week0));
		int f = firstCell();
		// Day 1 shows in the day-number row of the month's first cell.
		assertEquals("1", text(v, CalendarCellIds.secondRowIds[f / 7][f % 7]));
	}

	@Test
	public void previousNextAndTodayChangeTheShownMonth() {
		int id = host().createWidget(Widget4x3.class, R.layout.widget_layout);
		// Starting from the current month, previous gives -1, two forwards give +1, and the back
		// button returns to the current month.
		assertEquals(ym(-1), text(click(id, R.id.ibPrevious), R.id.header_month_text));
		click(id, R.id.ibForward);
		assertEquals(ym(1), text(click(id, R.id.ibForward), R.id.header_month_text));
		assertEquals(ym(0), text(click(id, R.id.ibBack), R.id.header_month_text));
	}

	@Test
	public void addOpensTheAddEventScreenAndTheHeaderTheApp() {
		int id = host().createWidget(Widget5x5.class, R.layout.widget_layout);
		click(id, R.id.ivAdd);
		// Widgets start activities from the application, so the launches are read from its shadow;
		// add opens AddEvent2 with is_add_event set.
		Intent add = shadowOf(app).getNextStartedActivity();
		assertEquals(AddEvent2.class.getName(), add.getComponent().getClassName());
		assertTrue(add.getBooleanExtra("is_add_event", false));
		click(id, R.id.header_layout);
		assertEquals(TabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aDayWithAnEventShowsItsMarkAfterTheEventIsAdded() {
		int id = host().createWidget(Widget4x5.class, R.layout.widget_layout);
		// A ThemeColors row is stored in the database for this widget id before the widgets are
		// drawn.
		ThemeColors style = new ThemeColors();
		style.setWidgetId(id);
		MApplication.dbHelper.openDatabase();
		MApplication.dbHelper.insertWidgetConfig(style);
		int lunar = host().createWidget(CalendarWidget_5x5.class, R.layout.widget_month_main);
		int today = cell(todayCell());
		int marker = ResourceIds.evenEntryIds[todayCell()];
		// Clicking the back button redraws today's month. The background of today's cell, one of
		// three variants, is kept so the matching variant can be picked after the event is saved.
		int before = res(click(id, R.id.ibBack).findViewById(today).getBackground());
		// The CalendarWidget_5x5 family marks today with marker_current_day before any event
		// exists.
		assertEquals(R.drawable.marker_current_day, res(((ImageView) click(lunar, R.id.today_button).findViewById(marker)).getDrawable()));
		// 在小部件上点“添加”，写下今天的日程并保存，再点“今天”
		click(id, R.id.ivAdd);
		// The add screen is opened by hand from the intent the widget started, and the content is
		// typed in before saving.
		Activity add = Robolectric.buildActivity(AddEvent2.class, shadowOf(app).getNextStartedActivity()).setup().get();
		((EditText) add.findViewById(R.id.add_event_content)).setText("开会");
		add.findViewById(R.id.save).performClick();
		idle();
		// 保存即重画：今天的标记由“今天”换成“今天有日程”，B、C、D（无、假、班）依次换成 E、F、G
		int k = Arrays.asList(ResourceIds.todayIcons[0], ResourceIds.todayRestDayIcons[0], ResourceIds.todayWorkDayIcons[0]).indexOf(before);
		int[] withEvent = { ResourceIds.todayEventsIcons[0], ResourceIds.todayEventsRestDayIcons[0], ResourceIds.todayEventsWorkDayIcons[0] };
		assertEquals(withEvent[k], res(host().getViewFor(id).findViewById(today).getBackground()));
		// The other family marks the same cell as busy.
		assertEquals(R.drawable.marker_current_and_busy_day, res(((ImageView) host().getViewFor(lunar).findViewById(marker)).getDrawable()));
	}

	@Test
	public void configScreenChoicesShowInThePreviewAndInThePlacedWidget() {
		int id = host().createWidget(Widget4x4.class, R.layout.widget_layout);
		// The host is given provider info naming Widget4x4 for this id before the config screen
		// opens on it.
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(app, Widget4x4.class);
		host().putWidgetInfo(id, info);
		Activity config = Robolectric.buildActivity(WidgetMonthConfig.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
		// 样式：蓝色
		config.findViewById(R.id.config_style).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		// 字号：农历 20
		config.findViewById(R.id.config_font_size).performClick();
		AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
		((RadioButton) sizes.findViewById(R.id.lunar_radio)).setChecked(true);
		((SeekBar) sizes.findViewById(R.id.size_seek)).setProgress(12);
		sizes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// 颜色：第 7 行“周末”在取色框的正中取色，第 5 行“今天”先在色相条正中换色相
		for (int row : new int[] { 6, 4 }) {
			config.findViewById(R.id.config_font_color).performClick();
			Dialog colors = ShadowDialog.getLatestDialog();
			((ViewGroup) ((ViewGroup) colors.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(row).performClick();
			idle();
			View hue = ShadowDialog.getLatestDialog().findViewById(R.id.ambilwarna_viewHue);
			if (row == 4) {
				// Only the 今天 row touches the hue bar, halfway down, so its colour differs from
				// the weekend colour; the weekend row keeps the starting hue.
				hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() / 2f, 0));
			}
			MenuTest.pickSquareCentre();
		}
		// For the weekend row, the centre of the square gives saturation and value 0.5 at hue 0.
		int weekendColor = Color.HSVToColor(new float[] { 0f, 0.5f, 0.5f });
		// 预览：样式图标、周末日号的颜色、农历字号；第 3 行必在本月，取不是今天的那个周末格
		int weekend = 14 + (todayCell() == 14 ? 6 : 0);
		assertEquals(R.drawable.wg_month_black2_icon, res(config.findViewById(R.id.month_icon).getBackground()));
		ColourCanvas canvas = new ColourCanvas();
		// ColourCanvas records one colour per text drawn. Each cell draws its day number and then
		// its lunar text, so cell n's number is colour entry 2n and its lunar text is drawn as
		// event 2n + 1.
		config.findViewById(R.id.monthview).draw(canvas);
		assertEquals(weekendColor, (int) canvas.colours.get(2 * weekend));
		// The preview's lunar size is 20 scaled by MApplication.density.
		assertEquals(20 * MApplication.density, shadowOf(canvas).getDrawnTextEvent(2 * weekend + 1).paint.getTextSize(), 0.01);
		// 完成：存下样式，画出小部件
		config.findViewById(R.id.config_finish).performClick();
		idle();
		// Finishing returns RESULT_OK and redraws the placed widget with the saved style.
		assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
		View placed = host().getViewFor(id);
		assertEquals(R.drawable.widget_bg_black, res(placed.findViewById(R.id.llBody).getBackground()));
		TextView number = (TextView) placed.findViewById(CalendarCellIds.secondRowIds[2][weekend % 7]);
		assertEquals(weekendColor, number.getCurrentTextColor());
		TextView lunar = (TextView) placed.findViewById(CalendarCellIds.thirdRowIds[2][weekend % 7]);
		// The placed widget's lunar text is 20 sp, so its pixel size is 20 times the scaled
		// density.
		assertEquals(20 * app.getResources().getDisplayMetrics().scaledDensity, lunar.getTextSize(), 0.01);
		// 今天的日号：预览与小部件同为所选颜色
		int today = ((TextView) placed.findViewById(CalendarCellIds.secondRowIds[todayCell() / 7][todayCell() % 7])).getCurrentTextColor();
		// Today's number has the colour picked for the 今天 row, which must differ from the weekend
		// colour and match the preview.
		assertNotEquals(weekendColor, today);
		assertEquals(today, (int) canvas.colours.get(2 * todayCell()));
	}

	/** 记下每段文字画出时画笔的颜色（画布自己的记录留的是画笔，颜色随后还会变） */
	static final class ColourCanvas extends Canvas {
		final List<Integer> colours = new ArrayList<Integer>();

		ColourCanvas() {
			super(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			colours.add(paint.getColor());
			super.drawText(text, x, y, paint);
		}
	}
}
