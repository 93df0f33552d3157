package com.ixtevio.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevio.calendar.stubs.HoroscopeSiteServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command, not a test (surefire's run skips it): starts the launcher activity that the
 * manifest names as a phone would, under Robolectric, runs the start to the tab screen, saves a
 * picture of each screen it shows under target/screens/ and prints what each shows. The horoscope
 * screen reads the stand-in site from stubs/, started here on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { TabShadows.Host.class, TabShadows.Spec.class, TabShadows.Group.class,
		TabShadows.Tabs.class, TabShadows.Children.class })
public class StartApp {
	int screens;

	public static void main(String[] args) throws Exception {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		HoroscopeSiteServer site = HoroscopeSiteServer.start(0);
		System.setProperty("astro.site", site.baseUrl());
		System.out.println("horoscope stand-in site at " + site.baseUrl());
		Result result = JUnitCore.runClasses(StartApp.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity launch = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// the load task copies the almanac database off the main thread, then opens the tabs a second later
		for (int i = 0; i < 200 && shadowOf(launch).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		android.app.TabActivity tabs = (android.app.TabActivity) show(shadowOf(launch).getNextStartedActivity());
		System.out.println("  tab " + tabs.getTabHost().getCurrentTab() + ": " + tabs.getCurrentActivity().getClass().getSimpleName());
		Dialog hint = ShadowDialog.getLatestDialog();
		if (hint != null && hint.isShowing())
			picture(hint.getClass().getSimpleName(), hint.getWindow().getDecorView());
	}

	Activity show(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		picture(type.getSimpleName(), activity.getWindow().getDecorView());
		return activity;
	}

	void picture(String name, View view) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + (++screens) + "-" + name + ".png");
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		List<String> texts = new ArrayList<>();
		texts(view, texts);
		System.out.println(name + " (" + file + ") shows: " + texts);
	}

	static void texts(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}
}
