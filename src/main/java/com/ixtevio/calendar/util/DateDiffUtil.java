/*
 * Computes the gap between two yyyy-MM-dd strings in whole days, hours, minutes and seconds. It
 * returns all four as one combined text and also stores each unit as its own string in the shared
 * diffParts array, where other classes in the package can read them.
 */
package com.ixtevio.calendar.util;

import java.text.SimpleDateFormat;

public final class DateDiffUtil {
    static String diffText;
    static String[] diffParts;
    static final SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateDiffUtil.diffParts = new String[4];
    }

    public static String formatDateDiff(final String startDate, final String endDate) {
        try {
            // Subtracts the two epoch millisecond values and divides by 1000. For example, a
            // two-day gap gives 172800 seconds, the text "2天=48小时=2880分=172800秒", and diffParts of
            // "2 天", "48 小时", "2880 分" and "172800 秒".
            final long totalSeconds = (DateDiffUtil.dateFormat.parse(endDate).getTime() - DateDiffUtil.dateFormat.parse(startDate).getTime()) / 1000L;
            DateDiffUtil.diffText = String.valueOf(totalSeconds / 86400L) + "天=" + totalSeconds / 3600L + "小时=" + totalSeconds / 60L + "分=" + totalSeconds + "秒";
            DateDiffUtil.diffParts[3] = String.valueOf(totalSeconds) + " 秒";
            final long minutes = totalSeconds / 60L;
            DateDiffUtil.diffParts[2] = String.valueOf(minutes) + " 分";
            final long hours = minutes / 60L;
            DateDiffUtil.diffParts[1] = String.valueOf(hours) + " 小时";
            final long days = hours / 24L;
            DateDiffUtil.diffParts[0] = String.valueOf(days) + " 天";
            return DateDiffUtil.diffText;
        } catch (Exception ex) {
            return DateDiffUtil.diffText;
        }
    }
}
