/*
 * Final MonthWidget subclass with no members; its clicks target it through getClass.
 */
package com.ixtevio.calendar.widgets;

public final class Widget4x5 extends MonthWidget {
}
