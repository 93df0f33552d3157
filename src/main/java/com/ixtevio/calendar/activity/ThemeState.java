/*
 * Holds an index and a text size for a ThemeListNew; resetTextSize sets the size back to 20.
 */
package com.ixtevio.calendar.activity;

public final class ThemeState {
	final ThemeListNew themeList;

	public ThemeState(ThemeListNew themeList) {
		this.themeList = themeList;
	}

	private int index;
	private float textSize;

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void resetTextSize() {
		textSize = 20F;
	}
}
