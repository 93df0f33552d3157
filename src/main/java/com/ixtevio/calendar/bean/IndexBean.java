/*
 * Boxes one mutable int; the no-argument constructor leaves it at 0.
 */
package com.ixtevio.calendar.bean;

public final class IndexBean {
	int value;

	public IndexBean() {
	}

	public IndexBean(int value) {
		this.value = value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}
}
