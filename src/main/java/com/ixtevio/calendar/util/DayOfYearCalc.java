/*
 * Returns the 1-based day of the year for a date. It uses the Julian leap rule up to 4 October
 * 1582 and the Gregorian rule from 15 October 1582, removes the ten skipped days from 1582's
 * count, and throws for dates in the gap.
 */
package com.ixtevio.calendar.util;

public final class DayOfYearCalc {

    public static int dayOfYear(final int year, final int month, final int day) {
        try {
            boolean isGregorian;
            if (year > 1582 || (year == 1582 && (month > 10 || (month == 10 && day > 14)))) {
                isGregorian = true;
            }
            else {
                isGregorian = false;
            }
            if (year == 1582 && month == 10 && day >= 5 && day <= 14) {
                throw new Exception("Special days removed from Gregorian");
            }
            final int[] monthend = new int[13];
            monthend[1] = 31;
            monthend[2] = 28;
            monthend[3] = 31;
            monthend[4] = 30;
            monthend[5] = 31;
            monthend[6] = 30;
            monthend[7] = 31;
            monthend[8] = 31;
            monthend[9] = 30;
            monthend[10] = 31;
            monthend[11] = 30;
            monthend[12] = 31;
            if (isGregorian) {
                if (year % 100 != 0 && year % 4 == 0) {
                    monthend[2]++;
                }
                else if (year % 400 == 0) {
                    monthend[2]++;
                }
            }
            else if (year % 4 == 0) {
                monthend[2]++;
            }
            int dayCount = 0;
            // monthend[0] is 0, so this sums the months before month; month 13 sums the whole year
            // and day 0 gives the days before the month. Example: 2024, 3, 1 gives 31 + 29 + 1 =
            // 61.
            for (int i = 0; i <= month - 1; ++i) {
                dayCount += monthend[i];
            }
            dayCount += day;
            if (year == 1582 && isGregorian) {
                // For example, 15 October 1582 gives 273 + 15 - 10 = 278.
                dayCount -= 10;
            }
            return dayCount;
        }
        catch (Throwable e) {
            // rethrowUnchecked never returns; the throw only tells the compiler the method ends
            // here.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
