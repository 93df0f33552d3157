package com.zozo;

import android.content.Context;

/**
 * Stand-in for the ad wall SDK, which is not rebuilt here: it shows no ads.
 */
public final class DkManager {
	private static final DkManager INSTANCE = new DkManager();

	public static void setThemeStyle(int style, Context context) {
	}

	public static DkManager getInstance(Context context, String appId) {
		return INSTANCE;
	}

	public static DkManager getInstance(Context context) {
		return INSTANCE;
	}

	public void hideSprite() {
	}

	public void showAppsActivity() {
	}
}
