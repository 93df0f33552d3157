package com.feedback;

import android.content.Context;

/**
 * Stand-in for the feedback SDK, which cannot be had here: there is no feedback service, so
 * checking for replies and opening the feedback screen do nothing.
 */
public final class b_2 {
	/** Checks for replies to earlier feedback: there are none. */
	public static void a(Context context, a_2 style) {
	}

	/** Opens the feedback screen: there is none. */
	public static void a(Context context) {
	}
}
