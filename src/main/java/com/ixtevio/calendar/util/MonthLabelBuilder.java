/*
 * Builds the 42 day labels for a month. It runs a LunarCalendar through setDate on day 1, then
 * computeLunar, then computeFestivals, in that order. The calendar then fills dayLabels, and
 * single slots are overridden for May and June.
 */
package com.ixtevio.calendar.util;

public final class MonthLabelBuilder {
    LunarCalendar lunarCalculator;
    public String[] lunarDayLabels;
    public String[] dayLabels;
    public String[] extraLabels;

    public MonthLabelBuilder() {
        this.lunarCalculator = new LunarCalendar();
        this.lunarDayLabels = new String[42];
        this.dayLabels = new String[42];
        this.extraLabels = new String[42];
    }

    public final String[] buildMonthLabels(int year, int month, int firstDayOfWeek, int labelMode) {
        this.lunarCalculator.setDate(year, month, 1);
        this.lunarCalculator.computeLunar();
        this.lunarCalculator.computeFestivals();
        // Takes the calculator's array by reference; it is not copied.
        this.lunarDayLabels = this.lunarCalculator.lunarLabels;
        this.lunarCalculator.fillLabels(firstDayOfWeek, labelMode, this.dayLabels);
        // A labelMode of 2 skips both overrides. With firstDayOfWeek 0, May uses slot 14 or slot 7
        // depending on whether cell 0 is empty, and June uses slot 21 or slot 14. With
        // firstDayOfWeek 1, May uses slot 13 and June uses slot 20. Any other firstDayOfWeek adds
        // nothing.
        if (month != 5 || labelMode == 2) {
            if (month == 6 && labelMode != 2) {
                if (firstDayOfWeek == 0) {
                    if (this.dayLabels[0].equals("")) {
                        this.dayLabels[21] = "父亲节";
                    } else {
                        this.dayLabels[14] = "父亲节";
                    }
                } else if (firstDayOfWeek == 1) {
                    this.dayLabels[20] = "父亲节";
                }
            }
        } else if (firstDayOfWeek == 0) {
            if (this.dayLabels[0].equals("")) {
                this.dayLabels[14] = "母亲节";
            } else {
                this.dayLabels[7] = "母亲节";
            }
        } else if (firstDayOfWeek == 1) {
            this.dayLabels[13] = "母亲节";
        }
        // Returns this builder's own array, so the next call on the same builder overwrites the
        // labels a caller already holds.
        return this.dayLabels;
    }
}
