package com.stats.agent;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's statistics agent (second package name), which cannot be had
 * here: it records nothing.
 */
public final class StatsAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
