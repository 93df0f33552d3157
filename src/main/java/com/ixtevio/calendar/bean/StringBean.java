package com.ixtevio.calendar.bean;

/**
 * Start and end date and time kept as plain strings. Nothing here parses them or checks that the
 * start comes before the end.
 */
public final class StringBean {
	String startDate;
	String endDate;
	String startTime;
	String endTime;

	public final void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public final String getStartDate() {
		return startDate;
	}

	public final void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public final String getEndDate() {
		return endDate;
	}

	public final void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public final String getStartTime() {
		return startTime;
	}

	public final void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
