package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's statistics agent, which cannot be had here: it records nothing,
 * and no configuration parameter is set.
 */
public final class StatsAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void trackEvent(Context context, String event) {
	}

	public static void updateConfig(Context context) {
	}

	/** Nothing is configured: every parameter answers "". */
	public static String getConfigParam(Context context, String key) {
		return "";
	}
}
