/*
 * Holds a cell's position and selection flag along with the owning calendar view; the two-argument
 * constructor starts the cell unselected.
 */
package com.ixtevio.calendar.view;

/**
 * Internal state of a cell.
 */
final class CellState {
	final CalendarView calendarView;
	public int position;
	public boolean selected;

	public CellState(CalendarView calendarView, int position) {
		this(calendarView, position, false);
	}

	public CellState(CalendarView calendarView, int position, boolean selected) {
		this.calendarView = calendarView;
		this.position = position;
		this.selected = selected;
	}
}
