package com.ixtevio.calendar.bean;

/**
 * One holiday of the list: its name, its date text, an image name and the asset path of its
 * detail file, kept as plain strings.
 */
public final class StringBean {
	String name;
	String date;
	String file;
	String imageName;

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getDate() {
		return date;
	}

	public final void setFile(String file) {
		this.file = file;
	}

	public final String getFile() {
		return file;
	}

	public final void setImageName(String imageName) {
		this.imageName = imageName;
	}
}
