/*
 * Holds per-sign lookup tables for horoscope pages and icons, plus a lookup of five numbered
 * rating strings. Every URL array is assembled once, when the class initializes, by prefixing SITE
 * to a path for each sign. All arrays, the icons included, list the twelve signs in the same
 * order. todayUrls calls DateFormatUtil.getTomorrowDate twelve times during initialization, so its
 * entries carry the yyyyMMdd date of the day after the class loaded and do not advance afterwards.
 */
package com.ixtevio.calendar.util.zodiac;

import com.ixtevio.calendar.R;

import android.content.Context;

import com.ixtevio.calendar.util.DateFormatUtil;

/**
 * All tables share one index rule: 0 is aries, 1 is taurus, and so on through 11, which is pisces.
 * For example, dayUrls[4], weeklyUrls[4] and zodiacIcons[4] all refer to leo. The daily, weekly,
 * monthly and yearly URLs differ only in the path segment after the sign (day, weekly, monthly,
 * year). The arrays are shared statics, so a write to any of them is seen by every reader.
 */
public final class ZodiacConstants {
	//星座网站地址：系统属性 astro.site，默认为原网站；须在本类加载前设置（下面的网址在类加载时拼成）
	public static final String SITE = System.getProperty("astro.site", "http://vip.astro.sina.com.cn");
	//十二星座头像
	public static final int[] zodiacIcons = {R.drawable.astro_icon_baiyang, R.drawable.astro_icon_jinniu,
		R.drawable.astro_icon_shuangzi, R.drawable.astro_icon_juxie, R.drawable.astro_icon_shizi, R.drawable.astro_icon_chunv, R.drawable.astro_icon_tiancheng,
		R.drawable.astro_icon_tianxie, R.drawable.astro_icon_sheshou, R.drawable.astro_icon_mojie, R.drawable.astro_icon_shuiping, R.drawable.astro_icon_shuangyu };
	//每日星座
	public static final String[] dayUrls = { SITE + "/astro/view/aries/day/",
			SITE + "/astro/view/taurus/day/",
			SITE + "/astro/view/gemini/day/",
			SITE + "/astro/view/cancer/day/",
			SITE + "/astro/view/leo/day/",
			SITE + "/astro/view/virgo/day/",
			SITE + "/astro/view/libra/day/",
			SITE + "/astro/view/scorpio/day/",
			SITE + "/astro/view/sagittarius/day/",
			SITE + "/astro/view/capricorn/day/",
			SITE + "/astro/view/aquarius/day/",
			SITE + "/astro/view/pisces/day/" };
	
	//每日星座，附明天的日期
	public static String[] todayUrls = {
	      SITE + "/astro/view/aries/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/taurus/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/gemini/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/cancer/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/leo/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/virgo/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/libra/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/scorpio/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/sagittarius/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/capricorn/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/aquarius/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate(), 
	      SITE + "/astro/view/pisces/day/" + 
	        DateFormatUtil.getInstance().getTomorrowDate() };
	
	//每周星座
	public static final String[] weeklyUrls = {
			SITE + "/astro/view/aries/weekly/",
			SITE + "/astro/view/taurus/weekly/",
			SITE + "/astro/view/gemini/weekly/",
			SITE + "/astro/view/cancer/weekly/",
			SITE + "/astro/view/leo/weekly/",
			SITE + "/astro/view/virgo/weekly/",
			SITE + "/astro/view/libra/weekly/",
			SITE + "/astro/view/scorpio/weekly/",
			SITE + "/astro/view/sagittarius/weekly/",
			SITE + "/astro/view/capricorn/weekly/",
			SITE + "/astro/view/aquarius/weekly/",
			SITE + "/astro/view/pisces/weekly/" };

	//每月星座
	public static final String[] monthlyUrls = {
			SITE + "/astro/view/aries/monthly/",
			SITE + "/astro/view/taurus/monthly/",
			SITE + "/astro/view/gemini/monthly/",
			SITE + "/astro/view/cancer/monthly/",
			SITE + "/astro/view/leo/monthly/",
			SITE + "/astro/view/virgo/monthly/",
			SITE + "/astro/view/libra/monthly/",
			SITE + "/astro/view/scorpio/monthly/",
			SITE + "/astro/view/sagittarius/monthly/",
			SITE + "/astro/view/capricorn/monthly/",
			SITE + "/astro/view/aquarius/monthly/",
			SITE + "/astro/view/pisces/monthly/" };

	//每年星座
	public static final String[] yearlyUrls = {
			SITE + "/astro/view/aries/year/",
			SITE + "/astro/view/taurus/year/",
			SITE + "/astro/view/gemini/year/",
			SITE + "/astro/view/cancer/year/",
			SITE + "/astro/view/leo/year/",
			SITE + "/astro/view/virgo/year/",
			SITE + "/astro/view/libra/year/",
			SITE + "/astro/view/scorpio/year/",
			SITE + "/astro/view/sagittarius/year/",
			SITE + "/astro/view/capricorn/year/",
			SITE + "/astro/view/aquarius/year/",
			SITE + "/astro/view/pisces/year/" };
	
	//按编号(1-5)取对应的字符串资源，其他编号返回空字符串
	public static String getZodiacName(Context context, int index) {
	    // Starts empty, so the default branch can simply break.
	    String name = "";
	    // Case order has no effect in a Java switch. Index 3, for example, jumps straight to the
	    // astro_rating_3 lookup even though default is written first.
	    switch (index) {
	    	default:
		    	break;
		    case 1:
		    	// Each string is resolved through the passed Context, so it follows that context's
		    	// current resources and locale.
		    	name = context.getString(R.string.astro_rating_1);
		    	break;
		    case 2:
		        name = context.getString(R.string.astro_rating_2);
		        break;
		    case 3:
		        name = context.getString(R.string.astro_rating_3);
		        break;
		    case 4:
		        name = context.getString(R.string.astro_rating_4);
		        break;
		    case 5:
		        name = context.getString(R.string.astro_rating_5);
		        break;
	    }
	    return name;
	  }
}
