/*
 * Renders a duration in seconds as text from one of two localized format strings, choosing the
 * long form from one hour up. Output goes into a shared builder that is cleared before each call.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.R;

import android.content.Context;

import java.util.Formatter;
import java.util.Locale;

public final class TimeFormatter
{
  private static StringBuilder builder = new StringBuilder();
  private static final Object[] formatArgs = new Object[5];
  private static Formatter formatter = new Formatter(builder, Locale.getDefault());

  //获得字符
  public static String formatDuration(Context context, long seconds) {
    String format = context.getString(seconds < 3600L ? R.string.duration_format_short : R.string.duration_format_long);
    builder.setLength(0);
    
    // Fills five positional values. For example, 3725 s gives 1 hour, 62 total minutes, 2 minutes
    // past the hour, 3725 total seconds and 5 seconds past the minute, and each format string
    // picks the ones it needs.
    formatArgs[0] = Long.valueOf(seconds / 3600L);
    formatArgs[1] = Long.valueOf(seconds / 60L);
    formatArgs[2] = Long.valueOf(seconds / 60L % 60L);
    formatArgs[3] = Long.valueOf(seconds);
    formatArgs[4] = Long.valueOf(seconds % 60L);
    return formatter.format(format, formatArgs).toString();
  }
}
