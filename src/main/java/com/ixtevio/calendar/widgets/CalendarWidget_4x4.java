/*
 * Declares a provider that inherits everything from MonthWidgetProvider; unlike its sibling
 * classes, it is not final.
 */
package com.ixtevio.calendar.widgets;

public class CalendarWidget_4x4 extends MonthWidgetProvider {
}
