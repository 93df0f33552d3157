package com.ixtevio.calendar.util.zodiac;

import android.content.Context;

import com.ixtevio.calendar.util.DateFormatUtil;

/**
 * The five URL arrays list the twelve signs in the same order, so one index selects the same sign
 * in each. The icon array also has 12 entries. todayUrls is built once when this class loads, and
 * each entry calls getTomorrowDate then. Its appended date is therefore the day after class
 * loading and does not change while the process lives. Touching any field here also creates the
 * DateFormatUtil instance as a side effect. Unlike the other arrays, todayUrls is not final and
 * can be reassigned.
 */
public final class ZodiacConstants {
	//十二星座头像
	public static final int[] zodiacIcons = {2130837525, 2130837527,
		2130837533, 2130837528, 2130837531, 2130837526, 2130837535,
		2130837536, 2130837530, 2130837529, 2130837534, 2130837532 };
	//每日星座
	public static final String[] dayUrls = { "http://vip.astro.sina.com.cn/astro/view/aries/day/",
			"http://vip.astro.sina.com.cn/astro/view/taurus/day/",
			"http://vip.astro.sina.com.cn/astro/view/gemini/day/",
			"http://vip.astro.sina.com.cn/astro/view/cancer/day/",
			"http://vip.astro.sina.com.cn/astro/view/leo/day/",
			"http://vip.astro.sina.com.cn/astro/view/virgo/day/",
			"http://vip.astro.sina.com.cn/astro/view/libra/day/",
			"http://vip.astro.sina.com.cn/astro/view/scorpio/day/",
			"http://vip.astro.sina.com.cn/astro/view/sagittarius/day/",
			"http://vip.astro.sina.com.cn/astro/view/capricorn/day/",
			"http://vip.astro.sina.com.cn/astro/view/aquarius/day/",
			"http://vip.astro.sina.com.cn/astro/view/pisces/day/" };
	
	//每日星座，附明天的日期
	public static String[] todayUrls = {
	      "http://vip.astro.sina.com.cn/astro/view/aries/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/taurus/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/gemini/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/cancer/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/leo/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/virgo/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/libra/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/scorpio/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/sagittarius/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/capricorn/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/aquarius/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      "http://vip.astro.sina.com.cn/astro/view/pisces/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate() };
	
	//每周星座
	public static final String[] weeklyUrls = {
			"http://vip.astro.sina.com.cn/astro/view/aries/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/taurus/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/gemini/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/cancer/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/leo/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/virgo/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/libra/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/scorpio/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/sagittarius/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/capricorn/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/aquarius/weekly/",
			"http://vip.astro.sina.com.cn/astro/view/pisces/weekly/" };

	//每月星座
	public static final String[] monthlyUrls = {
			"http://vip.astro.sina.com.cn/astro/view/aries/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/taurus/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/gemini/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/cancer/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/leo/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/virgo/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/libra/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/scorpio/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/sagittarius/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/capricorn/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/aquarius/monthly/",
			"http://vip.astro.sina.com.cn/astro/view/pisces/monthly/" };

	//每年星座
	public static final String[] yearlyUrls = {
			"http://vip.astro.sina.com.cn/astro/view/aries/year/",
			"http://vip.astro.sina.com.cn/astro/view/taurus/year/",
			"http://vip.astro.sina.com.cn/astro/view/gemini/year/",
			"http://vip.astro.sina.com.cn/astro/view/cancer/year/",
			"http://vip.astro.sina.com.cn/astro/view/leo/year/",
			"http://vip.astro.sina.com.cn/astro/view/virgo/year/",
			"http://vip.astro.sina.com.cn/astro/view/libra/year/",
			"http://vip.astro.sina.com.cn/astro/view/scorpio/year/",
			"http://vip.astro.sina.com.cn/astro/view/sagittarius/year/",
			"http://vip.astro.sina.com.cn/astro/view/capricorn/year/",
			"http://vip.astro.sina.com.cn/astro/view/aquarius/year/",
			"http://vip.astro.sina.com.cn/astro/view/pisces/year/" };
	
	//按编号(1-5)取对应的字符串资源，其他编号返回空字符串
	public static String getZodiacName(Context context, int index) {
	    String name = "";
	    switch (index) {
	    	// Listing default first does not change matching. It runs only when no case label
	    	// equals index, so 1 to 5 still reach their own cases.
	    	default:
		    	break;
		    case 1:
		    	name = context.getString(2131427356);
		    	break;
		    case 2:
		        name = context.getString(2131427357);
		        break;
		    case 3:
		        name = context.getString(2131427358);
		        break;
		    case 4:
		        name = context.getString(2131427359);
		        break;
		    case 5:
		        name = context.getString(2131427360);
		        break;
	    }
	    return name;
	  }
}
