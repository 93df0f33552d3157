package com.ixtevio.calendar.bean;

/**
 * One month of the official days off: its year and month, and the days off and make-up working
 * days as comma-separated day numbers, which start null.
 */
public final class LabelBean {
	int year;
	int month;
	String restDays;
	String workDays;

	public final void setYear(int year) {
		this.year = year;
	}

	public final int getYear() {
		return year;
	}

	public final void setMonth(int month) {
		this.month = month;
	}

	public final int getMonth() {
		return month;
	}

	public final void setRestDays(String restDays) {
		this.restDays = restDays;
	}

	public final String getRestDays() {
		return restDays;
	}

	public final void setWorkDays(String workDays) {
		this.workDays = workDays;
	}

	public final String getWorkDays() {
		return workDays;
	}
}
