package com.ixtevio.calendar;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Host part for the tab screen under Robolectric, whose own shadows fake TabHost and never start a
 * tab's activity. With these, TabHost, TabSpec, ActivityGroup and TabActivity run the platform's
 * code, and LocalActivityManager starts each tab's activity with a Robolectric controller, as a
 * child of the tab screen. Use: @Config(shadows = { TabShadows.Host.class, TabShadows.Spec.class,
 * TabShadows.Group.class, TabShadows.Tabs.class, TabShadows.Children.class }).
 */
public final class TabShadows {
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity {
	}

	@Implements(android.app.TabActivity.class)
	public static class Tabs extends ShadowActivity {
	}

	@Implements(LocalActivityManager.class)
	public static class Children {
		@RealObject
		LocalActivityManager real;
		final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
		String current;
		boolean resumed;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			dispatchPause(false);
			ActivityController<? extends Activity> child = started.get(id);
			if (child == null) {
				Activity parent = ReflectionHelpers.getField(real, "mParent");
				child = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent);
				Shadows.shadowOf(child.get()).setParent(parent);
				child.create();
				ReflectionHelpers.setField(Activity.class, child.get(), "mParent", parent);
				ReflectionHelpers.setField(Activity.class, child.get(), "mEmbeddedID", id);
				child.start().postCreate(null);
				started.put(id, child);
			}
			current = id;
			dispatchResume();
			return child.get().getWindow();
		}

		@Implementation
		protected void dispatchResume() {
			if (current != null && !resumed)
				started.get(current).resume();
			resumed = current != null;
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			if (resumed)
				started.get(current).pause();
			resumed = false;
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : started.get(current).get();
		}

		@Implementation
		protected String getCurrentId() {
			return current;
		}

		@Implementation
		protected Activity getActivity(String id) {
			return started.containsKey(id) ? started.get(id).get() : null;
		}
	}
}
