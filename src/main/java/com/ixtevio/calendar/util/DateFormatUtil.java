/*
 * Formats the current time through one lazily created shared instance, and computes month lengths
 * statically. All three instance methods reuse a single SimpleDateFormat and apply their own
 * pattern before formatting, so the pattern left by one call never affects the next.
 */
package com.ixtevio.calendar.util;

import java.text.SimpleDateFormat;
import java.util.Date;

//时间格式化工具类
public final class DateFormatUtil {
	private static DateFormatUtil instance; //单例
	private SimpleDateFormat dateFormat = new SimpleDateFormat();
	
	public static DateFormatUtil getInstance() {
		if (instance == null) {
			instance = new DateFormatUtil();
		}
		return instance;
	}
	
	//获取某年某月的天数，月份无效时返回-1
	public static int daysInMonth(int year, int month) {
	    int days = 28;
	    switch (month) {
	    case 1:
	    case 3:
	    case 5:
	    case 7:
	    case 8:
	    case 10:
	    case 12:
	        days = 31;
	        break;
	    case 4:
	    case 6:
	    case 9:
	    case 11:
	        days = 30;
	        break;
	    // In February, 1900 gives 28 because it is a century not divisible by 400, while 2000 and
	    // 2024 give 29. A month such as 0 or 13 falls to the default and returns -1.
	    case 2:
	        //整百年但不是整四百年的不是闰年
	        if ((year % 100 == 0) & (year % 400 != 0)) { days = 28; }
	        else if (year % 4 == 0) { days = 29; }
	        else { days = 28; }
	        break;
	    default:
	        days = -1;
	        break;
	    }
	    return days;
	  }
	
	//获取格式
	public final int formatCurrentAsInt(String format) {
		if (dateFormat == null) {dateFormat = new SimpleDateFormat();}
		dateFormat.applyPattern(format);
		// The formatted text must be all digits. For example, pattern "HH" at 7 a.m. yields "07",
		// which returns 7, while letters in the output make Integer.valueOf throw
		// NumberFormatException.
		return Integer.valueOf(dateFormat.format(new Date()));
	}
	
	public final String getTomorrowDate() {
		if (dateFormat == null) { dateFormat = new SimpleDateFormat(); }
		dateFormat.applyPattern("yyyyMMdd");
		// Adds exactly 86,400,000 ms (24 hours) to now. DateFormat.format(Object) accepts the Long
		// as epoch milliseconds.
		return dateFormat.format(Long.valueOf(new Date().getTime() + 86400000L));
	}
	
	public final String formatCurrent(String format) {
		if (dateFormat == null) {dateFormat = new SimpleDateFormat();}
		dateFormat.applyPattern(format);
		return dateFormat.format(new Date());
	}
}
