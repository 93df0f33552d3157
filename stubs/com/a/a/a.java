package com.a.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's obfuscated page agent (a = pause, b = resume), which cannot be
 * had here: it records nothing.
 */
public final class a {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
