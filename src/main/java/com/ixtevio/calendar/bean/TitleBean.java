/*
 * Pairs an int code with a title string; code starts at 0 and title at null.
 */
package com.ixtevio.calendar.bean;

public final class TitleBean {
	private int code;
	private String title;

	public final void setCode(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}
}
