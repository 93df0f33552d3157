/*
 * Drives AstroActivity against a local HoroscopeSiteServer, whose address reaches the app through
 * the astro.site property. Each test starts with fresh preferences, AsyncTask work run on the
 * calling thread and a connected Wi-Fi network; tests then swap the network or stop the server.
 * The helpers open the activity, read the text of one box on one pager page, and compute dates in
 * the site's "M月D日" form so expected text can be matched. The cases cover entry from MoreActivity,
 * the tomorrow and week tabs, choosing and keeping a sign, reuse of a page fetched earlier, a
 * failed fetch and having no network.
 */
package com.ixtevio.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixtevio.calendar.activity.ViewsTestData.idle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.stubs.HoroscopeSiteServer;
import com.ixtevio.calendar.util.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class AstroTest {
	/**
	 * Assigned only when this class starts the server; the failure test stops it and assigns the
	 * server restarted on the same port.
	 */
	static HoroscopeSiteServer site;

	@BeforeClass
	public static void site() throws Exception {
		// one stand-in site per test JVM, named before ZodiacConstants loads
		if (System.getProperty("astro.site") == null) {
			// Port 0 lets the system choose a free port, which baseUrl then reports.
			site = HoroscopeSiteServer.start(0);
			System.setProperty("astro.site", site.baseUrl());
		}
	}

	@Before
	public void wifi() {
		// this test's preferences, not a former test's; tasks run at once; a phone on Wi-Fi
		new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "preference_name");
		// With tasks run at once, a page fetch has finished by the time the code that started it
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(new AtOnce());
		network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
	}

	/** Runs each task on the calling thread. */
	static final class AtOnce implements Executor {
		public void execute(Runnable task) {
			task.run();
		}
	}

	private static void network(NetworkInfo info) {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(info);
	}

	private static AstroActivity open() {
		return open(null);
	}

	private static AstroActivity open(Intent intent) {
		AstroActivity a = Robolectric.buildActivity(AstroActivity.class, intent).setup().get();
		idle();
		return a;
	}

	private static String text(AstroActivity a, int page, int box, int id) {
		// Two lookups because the same inner id, such as detail_text, sits under several
		// containers on one page.
		return ((TextView) ((View) a.pageViews.get(page)).findViewById(box).findViewById(id)).getText().toString();
	}

	private static String name(AstroActivity a) {
		return ((TextView) a.findViewById(R.id.constellation_tv_constellation)).getText().toString();
	}

	private static boolean shown(AstroActivity a, int page) {
		return ((View) a.pageViews.get(page)).findViewById(R.id.content_layout).getVisibility() == View.VISIBLE;
	}

	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		// Calendar months count from 0, hence the +1; add rolls over month ends, so offset 1 on 31
		// January gives "2月1日".
		return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
	}

	/** Taps a tab and lets frames be drawn until the pager's slide has settled. */
	private static void tap(AstroActivity a, int tab) {
		a.findViewById(tab).performClick();
		// Three rounds of drawing the window and advancing the main looper by 400 ms give the
		// slide 1200 ms of frames in all.
		for (int i = 0; i < 3; i++) {
			a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		}
	}

	@Test
	public void fromMoreItOpensOnAriesWithTodaysPageFromTheSite() {
		// a phone on mobile data whose network tells no access point name
		network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
				NetworkInfo.State.CONNECTED));
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		GridView grid = (GridView) more.findViewById(R.id.grid);
		// The last grid item is the horoscope entry, confirmed by its label before it is clicked.
		View item = grid.getChildAt(grid.getCount() - 1);
		assertEquals("星座", ((TextView) item.findViewById(R.id.text)).getText().toString());
		grid.performItemClick(item, grid.getCount() - 1, 0);
		// The intent MoreActivity started is used to build the activity, so it opens as it would
		// from that screen.
		AstroActivity a = open(shadowOf(more).getNextStartedActivity());
		assertEquals("白羊座", name(a));
		assertTrue(shown(a, 0));
		// Page 0 is today: a rated box, the health index and the summary, which begins with the
		// sign and today's date.
		assertTrue(text(a, 0, R.id.topleft_container, R.id.detail_text).startsWith("★"));
		assertTrue(text(a, 0, R.id.bottomleft_container, R.id.detail_text).startsWith("健康指数 "));
		assertTrue(text(a, 0, R.id.lunar_container, R.id.detail_text).startsWith("白羊座" + day(0) + "："));
	}

	@Test
	public void tabsShowTomorrowAndTheWeek() {
		AstroActivity a = open();
		tap(a, R.id.today_animal_tv);
		// The tomorrow tab moves the pager to page 1, whose summary carries tomorrow's date.
		assertEquals(1, a.currentPage);
		assertTrue(text(a, 1, R.id.lunar_container, R.id.detail_text).startsWith("白羊座" + day(1) + "："));
		tap(a, R.id.weekly_animal_tv);
		assertTrue(shown(a, 2));
		// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d + 5) % 7 counts days since Monday.
		// Monday 2 gives 0, Wednesday 4 gives 2 and Sunday 1 gives 6, and the site computes its
		// week the same way.
		int monday = -((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7);
		assertTrue(text(a, 2, R.id.header_topleft, R.id.detail_text).startsWith(day(monday) + "至" + day(monday + 6) + "："));
		assertTrue(text(a, 2, R.id.header_center, R.id.center_solar_text).startsWith("★"));
		assertTrue(text(a, 2, R.id.lunar_foot, R.id.textview).endsWith("日"));
	}

	@Test
	public void aChosenSignIsLoadedAndRemembered() {
		AstroActivity a = open();
		a.findViewById(R.id.rightButton).performClick();
		// Item 3 of the sign list is the fourth sign, which must then appear as the name and head
		// today's summary.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
		idle();
		assertEquals("巨蟹座", name(a));
		assertTrue(text(a, 0, R.id.lunar_container, R.id.detail_text).startsWith("巨蟹座" + day(0)));
		// A new activity instance still shows the chosen sign, so the choice outlives the
		// activity.
		assertEquals("巨蟹座", name(open()));
	}

	@Test
	public void aPageFetchedTodayIsShownAgainWithoutTheSite() {
		String fetched = text(open(), 0, R.id.lunar_container, R.id.detail_text);
		// No active network: the second open must show today's earlier page without the network
		// notice.
		network(null);
		AstroActivity a = open();
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(shown(a, 0));
		assertEquals(fetched, text(a, 0, R.id.lunar_container, R.id.detail_text));
	}

	@Test
	public void aFailedFetchToastsRatherThanShowAnEarlierPage() throws Exception {
		AstroActivity a = open();
		tap(a, R.id.weekly_animal_tv);
		// the site goes away: each fetch after this fails
		int port = Integer.parseInt(System.getProperty("astro.site").replaceAll(".*:", ""));
		site.stop();
		try {
			// another sign's week, then tomorrow: neither is filled from the page loaded before
			a.findViewById(R.id.rightButton).performClick();
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
			idle();
			// Changing sign gives one failed fetch and so one toast; the tomorrow tab adds a
			// second.
			assertEquals(1, ShadowToast.shownToastCount());
			tap(a, R.id.today_animal_tv);
			assertEquals(2, ShadowToast.shownToastCount());
			assertEquals(a.getString(R.string.msg_load_error), ShadowToast.getTextOfLatestToast());
			// Page 1 stays hidden instead of showing content from the earlier week page.
			assertFalse(shown(a, 1));
		} finally {
			// Restarting on the same port in finally keeps astro.site valid for later tests even
			// when an assertion fails.
			site = HoroscopeSiteServer.start(port);
		}
	}

	@Test
	public void withoutNetworkTheNoticeShows() {
		network(null);
		AstroActivity a = open();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// Without a network the notice dialog shows its message, and page 0 is not filled.
		assertEquals(a.getString(R.string.network_message), shadowOf(d).getMessage().toString());
		assertFalse(shown(a, 0));
	}
}
