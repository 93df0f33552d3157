/*
 * Declares a provider that inherits everything from MonthWidgetProvider and adds nothing.
 */
package com.ixtevio.calendar.widgets;

public final class CalendarWidget_4x3 extends MonthWidgetProvider {
}
