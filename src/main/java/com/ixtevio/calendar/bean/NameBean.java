/*
 * Keeps a name, an alias and a note as private strings, each null until its setter runs.
 */
package com.ixtevio.calendar.bean;

public final class NameBean {
	private String name;
	private String alias;
	private String note;

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setAlias(String alias) {
		this.alias = alias;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	public final String getNote() {
		return note;
	}
}
