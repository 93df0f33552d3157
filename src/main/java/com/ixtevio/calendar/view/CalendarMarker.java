/*
 * Declares an empty interface with no methods, so it serves only as a type tag.
 */
package com.ixtevio.calendar.view;

public interface CalendarMarker {
}
