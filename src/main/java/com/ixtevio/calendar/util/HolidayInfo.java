/*
 * Mutable result holder that HolidayHelper.getDayInfo reuses for every call.
 */
package com.ixtevio.calendar.util;

public final class HolidayInfo {
    public String name;
    public boolean holiday;
}
