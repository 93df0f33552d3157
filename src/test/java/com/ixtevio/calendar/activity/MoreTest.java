/*
 * Robolectric tests for the screens reached from the More grid: the grid itself, the day-count
 * calculator, the almanac search, the holiday lists, the theme colour picker, and event backup,
 * restore and export. Each test opens real activities through the full lifecycle with open. It
 * then drives them with clicks, synthetic touches or the shared date dialog helpers in
 * ViewsTestData, and checks what they show, what they start, what they store or which toast they
 * raise. Tests that pick dates first set MApplication.currentYear, currentMonth and currentDay, so
 * picking only a day on the dialog yields a full date in June 2025.
 */
package com.ixtevio.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixtevio.calendar.activity.ViewsTestData.idle;
import static com.ixtevio.calendar.activity.ViewsTestData.pick;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.bean.IndexBean;
import com.ixtevio.calendar.dataBaseAdapter.CalendarDao;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * Runs the activity through setup and makes it visible, so its views are attached and laid out
	 * and list or grid children can be read with getChildAt; callers pass null when the screen
	 * needs no intent.
	 */
	private static <T extends android.app.Activity> T open(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().visible().get();
	}

	/**
	 * Sends a down and an up at the same point 10 ms apart; unlike performClick this goes through
	 * dispatchTouchEvent, and so through any touch listener on the view.
	 */
	private static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** Opens the date dialog from field, taps the day row that reads day and confirms. */
	private static void pickDay(View field, String day) {
		// The click shows the date dialog, and idling lets it appear before pick finds it as the
		// latest dialog and taps the day wheel.
		field.performClick();
		idle();
		pick(R.id.day_wheel, day);
	}

	/** Opens the dropdown under filter and taps its row at position. */
	private static void choose(View filter, int position) {
		filter.performClick();
		// The dropdown is a popup window, so its list is found through the latest popup
		// Robolectric recorded rather than among the activity's views.
		ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.dropdown_listview);
		// The row view is built by the adapter itself and passed with position as both position
		// and id, which is what the item click listener receives.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/**
	 * Joins each laid-out row as "title detail|", so a test can match the whole result list
	 * against one regular expression; rows not currently attached are not counted.
	 */
	private static String rows(ListView list) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++)
			b.append(((TextView) list.getChildAt(i).findViewById(R.id.titleView)).getText()).append(' ')
					.append(((TextView) list.getChildAt(i).findViewById(R.id.detailView)).getText()).append('|');
		return b.toString();
	}

	@Test
	public void moreShowsItsItemsAndEachOpensItsScreen() {
		MoreActivity more = open(MoreActivity.class, null);
		GridView grid = (GridView) more.findViewById(R.id.grid);
		String[] titles = more.getResources().getStringArray(R.array.drawer_list);
		// Every item must be laid out at once, so the child count equals the number of screens the
		// activity can start.
		assertEquals(MoreActivity.screens.length, grid.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			View item = grid.getChildAt(i);
			assertEquals(titles[i], ((TextView) item.findViewById(R.id.text)).getText().toString());
			// getNextStartedActivity takes the intent off the queue, so each pass checks only the
			// launch caused by its own click.
			grid.performItemClick(item, i, i);
			assertEquals(MoreActivity.screens[i].getName(),
					shadowOf(more).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void twoDatesGiveTheDaysBetweenThem() {
		// With today set to 2025-6-10, picking days 08 and 10 gives the range 2025-6-8 to
		// 2025-6-10.
		MApplication.currentYear = 2025;
		MApplication.currentMonth = 6;
		MApplication.currentDay = 10;
		MoreDateFigure figure = open(MoreDateFigure.class, null);
		pickDay(figure.startDateText, "08日");
		pickDay(figure.endDateText, "10日");
		assertEquals("2025-6-8", figure.startDateText.getText().toString());
		figure.findViewById(R.id.figure_tab_result).performClick();
		// The result tab moves the pager to its second page.
		assertEquals(1, figure.viewPager.getCurrentItem());
		// Two days apart: 2 × 24 = 48 hours, 48 × 60 = 2880 minutes, 2880 × 60 = 172800 seconds.
		assertEquals("2天=48小时=2880分=172800秒", figure.resultText.getText().toString());
	}

	@Test
	public void almanacListsTheDaysGoodOrBadForAnItemInARange() {
		// The almanac reads a bundled database, so it is copied into place before the activity
		// opens.
		DatabaseManager.copyDatabaseFromResources(RuntimeEnvironment.getApplication());
		MApplication.currentYear = 2025;
		MApplication.currentMonth = 6;
		MApplication.currentDay = 10;
		AlmanacActivity almanac = open(AlmanacActivity.class, null);
		pickDay(almanac.startDateView, "08日");
		pickDay(almanac.endDateView, "10日");
		// The almanac pads month and day to two digits, unlike the calculator's 2025-6-8.
		assertEquals("2025-06-08", almanac.startDateView.getText().toString());
		// Row 12 of the first dropdown is the item 嫁娶.
		choose(almanac.firstFilterView, 12);
		assertEquals("嫁娶", almanac.firstFilterView.getText().toString());
		// 宜 first: 2025-06-10 lists 嫁娶 as its first item
		String good = rows(almanac.resultList);
		// Exactly one row matches, so within 8 to 10 June only the 10th qualifies.
		assertTrue(good, good.matches("2025-06-10 嫁娶 祭祀 [^|]*\\|"));
		// Row 1 of the second dropdown switches the search to the kind shown as 忌 below; now only
		// 2025-06-09 is listed, with 嫁娶 after its first item.
		choose(almanac.secondFilterView, 1);
		String bad = rows(almanac.resultList);
		assertTrue(bad, bad.matches("2025-06-09 [^|]* 嫁娶 [^|]*\\|"));
		// A fresh activity shows both filter choices again, so they outlive the first instance.
		AlmanacActivity again = open(AlmanacActivity.class, null);
		assertEquals("嫁娶", again.firstFilterView.getText().toString());
		assertEquals("忌", again.secondFilterView.getText().toString());
	}

	@Test
	public void holidayListsSwitchByTabAndATapOpensTheText() {
		HolidayListActivity list = open(HolidayListActivity.class, null);
		ListView solar = (ListView) list.findViewById(R.id.view_yangli_list);
		// The solar list is the first page and opens on 元旦.
		assertEquals("元旦", ((TextView) solar.getChildAt(0).findViewById(R.id.name)).getText().toString());
		list.findViewById(R.id.nongli_tab).performClick();
		// Idling runs the work the tab click posted before the page is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.pager.getCurrentItem());
		// The activity's own currentPage follows the pager.
		assertEquals(1, list.currentPage);
		ListView lunar = (ListView) list.findViewById(R.id.view_nongli_list);
		lunar.performItemClick(lunar.getChildAt(0), 0, 0);
		// Robolectric records the detail screen's start but does not run it, so the intent is
		// taken and opened by hand to check the text it carries.
		Intent next = shadowOf(list).getNextStartedActivity();
		HolidayDetailActivity detail = open(HolidayDetailActivity.class, next);
		assertEquals("春节", ((TextView) detail.findViewById(R.id.primarytext)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.secondarytext)).getText().toString().contains("农历"));
	}

	@Test
	public void aTappedThemeColourIsMarkedAndShownByScreensOpenedAfter() {
		ThemeListNew theme = open(ThemeListNew.class, null);
		// Draws the whole window into a 480×800 bitmap once, so the screen has been through a draw
		// pass before a swatch is touched.
		theme.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		// The first swatch is selected at start.
		assertEquals(0, theme.selectedIndex);
		tap(theme.colorContainer.getChildAt(2));
		assertEquals(2, theme.selectedIndex);
		assertEquals(ThemeListNew.themeColors[2], ((ColorDrawable) theme.previewLayout.getBackground()).getColor());
		// Screens opened after the choice use the stored colour: the events screen's header shows
		// it, and it is saved as an int under color_theme_key.
		EventsManage manage = open(EventsManage.class, null);
		assertEquals(ThemeListNew.themeColors[2], ((ColorDrawable) manage.headerLayout.getBackground()).getColor());
		assertEquals(ThemeListNew.themeColors[2], AppPreferences.getInt("color_theme_key", 0));
	}

	@Test
	public void eventsAreBackedUpRestoredAndExported() throws Exception {
		// Marks external storage as mounted, so the events screen writes its files under the
		// shadow external storage directory checked below.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CalendarDao dao = new CalendarDao(RuntimeEnvironment.getApplication());
		dao.openDatabase();
		// One event with content 买菜; the first DateBean is the creation time and the second the
		// alarm, the same order ViewsTestData.insert uses.
		dao.insertEvent(new DateBean(2025, 5, 1, 4, 9), new DateBean(2025, 5, 2, 5, 8), new IndexBean(1), "", "买菜");
		EventsManage manage = open(EventsManage.class, null);
		File sd = Environment.getExternalStorageDirectory();
		// a folder where the backup file goes: neither copy can be made, and neither is told as done
		File blocked = new File(sd, "SipCalendar/events/calenderEvent2.db");
		assertTrue(blocked.mkdirs());
		manage.backupButton.performClick();
		assertEquals("备份失败！", ShadowToast.getTextOfLatestToast());
		manage.restoreButton.performClick();
		assertEquals("还原失败！", ShadowToast.getTextOfLatestToast());
		// The delete succeeds only because the blocking folder is empty; the next backup can then
		// create the file.
		assertTrue(blocked.delete());
		manage.backupButton.performClick();
		assertEquals("备份成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(sd, "SipCalendar/events/calenderEvent2.db").exists());
		// Deleting row 1 empties the table, which queryAll reports as null.
		dao.openDatabase();
		dao.deleteEvent(1);
		assertEquals(null, dao.queryAll());
		// The DAO is closed while the restore replaces the database, and reopened afterwards to
		// read the restored row.
		dao.closeDatabase();
		manage.restoreButton.performClick();
		assertEquals("还原成功！", ShadowToast.getTextOfLatestToast());
		dao.openDatabase();
		// Column 13 of the first row holds the content.
		assertEquals("买菜", dao.queryAll().getString(13));
		dao.closeDatabase();
		// The clear button exports the events to allmatters.txt, as the toast and the file show.
		manage.clearButton.performClick();
		assertEquals("事件导出成功~！", ShadowToast.getTextOfLatestToast());
		String text = new String(Files.readAllBytes(new File(sd, "SipCalendar/allmatters.txt").toPath()));
		// The file starts with the alarm DateBean's date and the number after it, then the content
		// on its own line, then the creation date.
		assertTrue(text, text.startsWith("2025-5-2  5\n买菜\n创建时间: 2025-5-1"));
	}
}
