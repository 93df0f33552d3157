package com.ixtevio.calendar.bean;

/**
 * Label entry with a count and a position index. Nothing here ties index to count, and label and
 * summary start null.
 */
public final class LabelBean {
	int count;
	int index;
	String label;
	String summary;

	public final void setCount(int count) {
		this.count = count;
	}

	public final int getCount() {
		return count;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final int getIndex() {
		return index;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	public final String getSummary() {
		return summary;
	}
}
