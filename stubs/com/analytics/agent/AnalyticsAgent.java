package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's session agent, which cannot be had here: it records nothing.
 */
public final class AnalyticsAgent {
	public static void initConfig(Context context) {
	}

	public static void initSession(Context context) {
	}
}
