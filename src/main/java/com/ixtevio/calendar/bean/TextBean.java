/*
 * Four strings for one search result. SearchResultAdapter shows name as the row title and reads
 * primaryText or secondaryText, chosen by category, as comma-separated label indices.
 */
package com.ixtevio.calendar.bean;

public final class TextBean {
	String primaryText;
	String secondaryText;
	String tag;
	String name;

	public final void setPrimaryText(String primaryText) {
		this.primaryText = primaryText;
	}

	public final String getPrimaryText() {
		return primaryText;
	}

	public final void setSecondaryText(String secondaryText) {
		this.secondaryText = secondaryText;
	}

	public final String getSecondaryText() {
		return secondaryText;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getTag() {
		return tag;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}
}
