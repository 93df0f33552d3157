/*
 * Declares a final provider that inherits everything from MonthWidgetProvider and adds no members.
 */
package com.ixtevio.calendar.widgets;

public final class CalendarWidget_5x5 extends MonthWidgetProvider {

}
