/*
 * Builds the short text shown for a calendar day from its solar date, its lunar date and the two
 * solar-term days of its month. The three public labelers share a fixed order of checks: a lunar
 * festival first, then a solar festival, then (in getDisplayLabel only) the wider table of
 * observance days, then the month's minor and major solar terms. getDayLabel and getDisplayLabel
 * finally fall back to a lunar month or day name taken from MApplication. getSolarTermLabel
 * instead returns null for a day with none of the named events. The name tables are static arrays
 * filled when the class loads.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.activity.MApplication;

/**
 * 节假日名称
 *
 */
public final class HolidayNames {
	/**
	 * Entries are in date order, and getDisplayLabel's switch reads them as indexes 0 to 96 in
	 * that same order, one per case. Inserting or removing a name shifts every later entry, so all
	 * following cases must be renumbered to match.
	 */
	public static String[] holidayNames = new String[] { "国际大屠杀纪念日", "国际母语日/反对殖民主义斗争日", "国际海豹日", "全国爱耳日", "国际消费者权益日", "国际航海日", "世界森林日/世界儿歌日", "世界水日", "世界气象日", "世界防治结核病日", "世界戏剧日", "国际儿童图书日/世界自闭症日",
			"世界卫生日/世界高血压日", "世界帕金森病日", "世界社会工作日", "世界血友病日", "世界地球日", "世界读书日", "世界防治疟疾日", "世界知识产权日", "世界安全生产与健康日", "化学战受害者纪念日", "世界新闻自由日", "世界红十字日", "国际护士节",
			"国际家庭日/碘缺乏病防治日", "世界电信日", "国际博物馆日", "全国学生营养日/世界计量日", "世界文化发展日", "国际生物多样性日", "世界向人体条件挑战日", "国际维和人员日", "世界无烟日", "国际儿童节/世界牛奶日", "世界环境日", "全国爱眼日",
			"世界海洋日", "世界无童工日", "世界献血者日", "世界防治荒漠化和干旱日", "世界难民日", "国际奥林匹克日", "国际禁毒日/联合国宪章日", "国际体育记者日", "中国航海日/世界人口日", "曼德拉国际日", "人类月球日", "世界肝炎日\t",
			"国际土著人日", "国际青年日", "纳米比亚日", "国际扫盲日", "国际民主日", "国际臭氧层保护日", "全国爱牙日", "国际和平日/世界停火日", "世界无车日", "世界旅游日", "国际翻译日", "世界动物日", "世界教师日",
			"世界邮政日", "世界精神卫生日", "世界镇痛日", "世界关节炎日/世界60亿人口日", "世界保健日/国际标准时间日 ", "世界标准日", "国际盲人节/世界农村妇女日/全球洗手日", "世界粮食日", "国际消除贫困日", "世界厨师日/世界骨质疏松日",
			"世界传统医药日", "联合国日/世界发展信息日", "男性健康日", "世界勤俭日", "十月社会主义革命纪念日", "吉尼斯世界纪录日", "世界青年节", "世界糖尿病日", "国际宽容日", "国际大学生节", "世界厕所日", "世界问候日/世界电视日",
			"消除对妇女的暴力日", "国际声援巴勒斯坦人民日", "世界艾滋病日", "废除奴隶制国际日", "国际残疾人日", "国际志愿人员日", "国际民航日", "世界足球日", "世界人权日", "世界强化免疫日", "国际移徙者日", "南南合作日", "国际篮球日" };

    /**
     * Indexed 0 to 7 by lunarFestivalName in the order of its cases; filled in the static block
     * below.
     */
    static String[] lunarFestivalNames;
    /**
     * Indexed 0 to 15 by solarFestivalName, in date order.
     */
    static String[] solarFestivalNames;
    /**
     * Indexed by solar month minus one; a label uses this entry when the day equals majorTermDay.
     */
    public static String[] majorSolarTerms;
    /**
     * Indexed by solar month minus one and used when the day equals minorTermDay, which is tested
     * before majorTermDay.
     */
    public static String[] minorSolarTerms;

    static {
        // Each term array holds exactly 12 names, one per solar month, so month - 1 must fall
        // between 0 and 11.
        HolidayNames.solarFestivalNames = new String[]{"元旦", "情人节", "妇女节", "植树节", "愚人节", "劳动节", "青年节", "儿童节", "建党节", "七七事变", "建军节", "教师节", "国庆节", "一二·九", "澳门回归", "圣诞节"};
        HolidayNames.lunarFestivalNames = new String[]{"春节", "元宵节", "端午节", "七夕节", "中元节", "中秋节", "重阳节", "腊八节"};
        HolidayNames.majorSolarTerms = new String[]{"大寒", "雨水", "春分", "谷雨", "小满", "夏至", "大暑", "处暑", "秋分", "霜降", "小雪", "冬至"};
        HolidayNames.minorSolarTerms = new String[]{"小寒", "立春", "惊蛰", "清明", "立夏", "芒种", "小暑", "立秋", "白露", "寒露", "立冬", "大雪"};
    }

    /**
     * Matches exact lunar month and day pairs: 1/1, 1/15, 5/5, 7/7, 7/15, 8/15, 9/9 and 12/8 give
     * lunarFestivalNames 0 to 7; any other pair gives null. A negative lunarMonth, which the
     * labelers treat as a leap month, matches no case, so leap months get no lunar festival.
     */
    private static String lunarFestivalName(final int lunarMonth, final int lunarDay) {
        switch (lunarMonth) {
            case 1: {
                if (lunarDay == 1) {
                    return HolidayNames.lunarFestivalNames[0];
                }
                if (lunarDay == 15) {
                    return HolidayNames.lunarFestivalNames[1];
                }
                break;
            }
            case 5: {
                if (lunarDay == 5) {
                    return HolidayNames.lunarFestivalNames[2];
                }
                break;
            }
            case 7: {
                if (lunarDay == 7) {
                    return HolidayNames.lunarFestivalNames[3];
                }
                if (lunarDay == 15) {
                    return HolidayNames.lunarFestivalNames[4];
                }
                break;
            }
            case 8: {
                if (lunarDay == 15) {
                    return HolidayNames.lunarFestivalNames[5];
                }
                break;
            }
            case 9: {
                if (lunarDay == 9) {
                    return HolidayNames.lunarFestivalNames[6];
                }
                break;
            }
            case 12: {
                if (lunarDay == 8) {
                    return HolidayNames.lunarFestivalNames[7];
                }
                break;
            }
        }
        return null;
    }

    /**
     * Example: month 4, day 5 and minorTermDay 5, with no festival that day, returns
     * minorSolarTerms[3]. month must be 1 to 12 whenever day equals a term day, and lunarDay must
     * be at least 1 when no earlier rule matched, or an array index goes out of range.
     */
    public static String getDayLabel(final int month, final int day, final int lunarMonth, final int lunarDay, final int minorTermDay, final int majorTermDay) {
        // A lunar festival outranks a solar one that falls on the same date.
        String s = lunarFestivalName(lunarMonth, lunarDay);
        if (s == null) {
            // Checked only when no lunar festival matched; a null result moves on to the
            // solar-term tests.
            s = solarFestivalName(month, day);
            if (s == null) {
                // If minorTermDay and majorTermDay both equal day, the minor term is the one
                // shown.
                if (day == minorTermDay) {
                    s = HolidayNames.minorSolarTerms[month - 1];
                } else if (day == majorTermDay) {
                    s = HolidayNames.majorSolarTerms[month - 1];
                } else if (lunarDay == 1 && lunarMonth > 0) {
                    s = MApplication.monthNames[lunarMonth - 1];
                } else if (lunarDay == 1 && lunarMonth < 0) {
                    s = "闰" + MApplication.monthNames[-lunarMonth - 1];
                } else {
                    // Also reached when lunarDay is 1 and lunarMonth is 0, which gives
                    // dayNames[0]; otherwise, for example, lunarDay 15 gives dayNames[14].
                    s = MApplication.dayNames[lunarDay - 1];
                }
            }
        }
        // The result is whichever rule matched first; later rules are never tried.
        return s;
    }

    /**
     * Returns the fixed solar festival for a month and day, or null. 1/1, 2/14, 3/8, 3/12, 4/1,
     * 5/1, 5/4, 6/1, 7/1, 7/7, 8/1, 9/10, 10/1, 12/9, 12/20 and 12/25 give solarFestivalNames 0 to
     * 15; November and out-of-range months give none.
     */
    private static String solarFestivalName(final int month, final int day) {
        switch (month) {
            case 1: {
                if (day == 1) {
                    return HolidayNames.solarFestivalNames[0];
                }
                break;
            }
            case 2: {
                if (day == 14) {
                    return HolidayNames.solarFestivalNames[1];
                }
                break;
            }
            case 3: {
                if (day == 8) {
                    return HolidayNames.solarFestivalNames[2];
                }
                if (day == 12) {
                    return HolidayNames.solarFestivalNames[3];
                }
                break;
            }
            case 4: {
                if (day == 1) {
                    return HolidayNames.solarFestivalNames[4];
                }
                break;
            }
            case 5: {
                if (day == 1) {
                    return HolidayNames.solarFestivalNames[5];
                }
                if (day == 4) {
                    return HolidayNames.solarFestivalNames[6];
                }
                break;
            }
            case 6: {
                if (day == 1) {
                    return HolidayNames.solarFestivalNames[7];
                }
                break;
            }
            case 7: {
                if (day == 1) {
                    return HolidayNames.solarFestivalNames[8];
                }
                if (day == 7) {
                    return HolidayNames.solarFestivalNames[9];
                }
                break;
            }
            case 8: {
                if (day == 1) {
                    return HolidayNames.solarFestivalNames[10];
                }
                break;
            }
            case 9: {
                if (day == 10) {
                    return HolidayNames.solarFestivalNames[11];
                }
                break;
            }
            case 10: {
                if (day == 1) {
                    return HolidayNames.solarFestivalNames[12];
                }
                break;
            }
            case 12: {
                if (day == 9) {
                    return HolidayNames.solarFestivalNames[13];
                }
                if (day == 20) {
                    return HolidayNames.solarFestivalNames[14];
                }
                if (day == 25) {
                    return HolidayNames.solarFestivalNames[15];
                }
                break;
            }
        }
        return null;
    }

    /**
     * Same order of checks and fallbacks as getDayLabel, with one extra step between solar
     * festivals and solar terms: the holidayNames table. Example: month 3, day 15, with no lunar
     * or solar festival that day, returns holidayNames[4] without looking at the term days. A date
     * found in both the solar festival list and holidayNames, such as 6/1, shows the solar
     * festival.
     */
    public static String getDisplayLabel(final int month, final int day, final int lunarMonth, final int lunarDay, final int minorTermDay, final int majorTermDay) {
        String s = lunarFestivalName(lunarMonth, lunarDay);
        if (s == null) {
            s = solarFestivalName(month, day);
            if (s == null) {
                // Further named days, looked up by solar month and day
                found:
                {
                    // Case values are solar months; a month with no matching day falls out of this
                    // switch with s still null.
                    switch (month) {
                        case 1: {
                            if (day == 27) {
                                // Months with a single entry compare the day directly instead of
                                // using an inner switch.
                                s = holidayNames[0];
                                break found;
                            }
                            break;
                        }
                        case 2: {
                            if (day == 21) {
                                s = holidayNames[1];
                                break found;
                            }
                            break;
                        }
                        case 3: {
                            // Inner case values are days of the month, and the holidayNames index
                            // grows by one per case across all months.
                            switch (day) {
                                case 1: s = holidayNames[2]; break found;
                                case 3: s = holidayNames[3]; break found;
                                case 15: s = holidayNames[4]; break found;
                                case 17: s = holidayNames[5]; break found;
                                case 21: s = holidayNames[6]; break found;
                                case 22: s = holidayNames[7]; break found;
                                case 23: s = holidayNames[8]; break found;
                                case 24: s = holidayNames[9]; break found;
                                case 27: s = holidayNames[10]; break found;
                            }
                            break;
                        }
                        case 4: {
                            switch (day) {
                                case 2: s = holidayNames[11]; break found;
                                case 7: s = holidayNames[12]; break found;
                                case 11: s = holidayNames[13]; break found;
                                case 15: s = holidayNames[14]; break found;
                                case 17: s = holidayNames[15]; break found;
                                case 22: s = holidayNames[16]; break found;
                                case 23: s = holidayNames[17]; break found;
                                case 25: s = holidayNames[18]; break found;
                                case 26: s = holidayNames[19]; break found;
                                case 28: s = holidayNames[20]; break found;
                                case 29: s = holidayNames[21]; break found;
                            }
                            break;
                        }
                        case 5: {
                            switch (day) {
                                case 3: s = holidayNames[22]; break found;
                                case 8: s = holidayNames[23]; break found;
                                case 12: s = holidayNames[24]; break found;
                                case 15: s = holidayNames[25]; break found;
                                case 17: s = holidayNames[26]; break found;
                                case 18: s = holidayNames[27]; break found;
                                case 20: s = holidayNames[28]; break found;
                                case 21: s = holidayNames[29]; break found;
                                case 22: s = holidayNames[30]; break found;
                                case 26: s = holidayNames[31]; break found;
                                case 29: s = holidayNames[32]; break found;
                                case 31: s = holidayNames[33]; break found;
                            }
                            break;
                        }
                        case 6: {
                            switch (day) {
                                case 1: s = holidayNames[34]; break found;
                                case 5: s = holidayNames[35]; break found;
                                case 6: s = holidayNames[36]; break found;
                                case 8: s = holidayNames[37]; break found;
                                case 12: s = holidayNames[38]; break found;
                                case 14: s = holidayNames[39]; break found;
                                case 17: s = holidayNames[40]; break found;
                                case 20: s = holidayNames[41]; break found;
                                case 23: s = holidayNames[42]; break found;
                                case 26: s = holidayNames[43]; break found;
                            }
                            break;
                        }
                        case 7: {
                            switch (day) {
                                case 2: s = holidayNames[44]; break found;
                                case 11: s = holidayNames[45]; break found;
                                case 18: s = holidayNames[46]; break found;
                                case 20: s = holidayNames[47]; break found;
                                case 28: s = holidayNames[48]; break found;
                            }
                            break;
                        }
                        case 8: {
                            switch (day) {
                                case 9: s = holidayNames[49]; break found;
                                case 12: s = holidayNames[50]; break found;
                                case 26: s = holidayNames[51]; break found;
                            }
                            break;
                        }
                        case 9: {
                            switch (day) {
                                case 8: s = holidayNames[52]; break found;
                                case 15: s = holidayNames[53]; break found;
                                case 16: s = holidayNames[54]; break found;
                                case 20: s = holidayNames[55]; break found;
                                case 21: s = holidayNames[56]; break found;
                                case 22: s = holidayNames[57]; break found;
                                case 27: s = holidayNames[58]; break found;
                                case 30: s = holidayNames[59]; break found;
                            }
                            break;
                        }
                        // October has the most entries, 16 of them, using indexes 60 to 75.
                        case 10: {
                            switch (day) {
                                case 4: s = holidayNames[60]; break found;
                                case 5: s = holidayNames[61]; break found;
                                case 9: s = holidayNames[62]; break found;
                                case 10: s = holidayNames[63]; break found;
                                case 11: s = holidayNames[64]; break found;
                                case 12: s = holidayNames[65]; break found;
                                case 13: s = holidayNames[66]; break found;
                                case 14: s = holidayNames[67]; break found;
                                case 15: s = holidayNames[68]; break found;
                                case 16: s = holidayNames[69]; break found;
                                case 17: s = holidayNames[70]; break found;
                                case 20: s = holidayNames[71]; break found;
                                case 22: s = holidayNames[72]; break found;
                                case 24: s = holidayNames[73]; break found;
                                case 28: s = holidayNames[74]; break found;
                                case 31: s = holidayNames[75]; break found;
                            }
                            break;
                        }
                        case 11: {
                            switch (day) {
                                case 7: s = holidayNames[76]; break found;
                                case 9: s = holidayNames[77]; break found;
                                case 10: s = holidayNames[78]; break found;
                                case 14: s = holidayNames[79]; break found;
                                case 16: s = holidayNames[80]; break found;
                                case 17: s = holidayNames[81]; break found;
                                case 19: s = holidayNames[82]; break found;
                                case 21: s = holidayNames[83]; break found;
                                case 25: s = holidayNames[84]; break found;
                                case 29: s = holidayNames[85]; break found;
                            }
                            break;
                        }
                        // December's cases use the last indexes, 86 to 96, ending the table.
                        case 12: {
                            switch (day) {
                                case 1: s = holidayNames[86]; break found;
                                case 2: s = holidayNames[87]; break found;
                                case 3: s = holidayNames[88]; break found;
                                case 5: s = holidayNames[89]; break found;
                                case 7: s = holidayNames[90]; break found;
                                case 9: s = holidayNames[91]; break found;
                                case 10: s = holidayNames[92]; break found;
                                case 15: s = holidayNames[93]; break found;
                                case 18: s = holidayNames[94]; break found;
                                case 19: s = holidayNames[95]; break found;
                                case 21: s = holidayNames[96]; break found;
                            }
                            break;
                        }
                    }
                    // Reached only when no case matched, so s was already null and stays null.
                    s = null;
                }
                // The same solar-term and lunar-name fallback as getDayLabel, with the same index
                // ranges.
                if (s == null) {
                    if (day == minorTermDay) {
                        s = HolidayNames.minorSolarTerms[month - 1];
                    } else if (day == majorTermDay) {
                        s = HolidayNames.majorSolarTerms[month - 1];
                    } else if (lunarDay == 1 && lunarMonth > 0) {
                        s = MApplication.monthNames[lunarMonth - 1];
                    } else if (lunarDay == 1 && lunarMonth < 0) {
                        s = "闰" + MApplication.monthNames[-lunarMonth - 1];
                    } else {
                        s = MApplication.dayNames[lunarDay - 1];
                    }
                }
            }
        }
        return s;
    }

    /**
     * Like getDayLabel without the lunar month and day names: a lunar festival, then a solar
     * festival, then the minor and then the major solar term, else null. It never reads
     * MApplication's tables, so lunarDay may be any value. Example: month 12, day 22 and
     * majorTermDay 22, with no festival, returns majorSolarTerms[11].
     */
    public static String getSolarTermLabel(final int month, final int day, final int lunarMonth, final int lunarDay, final int minorTermDay, final int majorTermDay) {
        String s = lunarFestivalName(lunarMonth, lunarDay);
        if (s == null) {
            s = solarFestivalName(month, day);
            if (s == null) {
                if (day == minorTermDay) {
                    s = HolidayNames.minorSolarTerms[month - 1];
                } else if (day == majorTermDay) {
                    s = HolidayNames.majorSolarTerms[month - 1];
                } else {
                    // null marks a day with no festival and no solar term; callers must allow for
                    // it.
                    s = null;
                }
            }
        }
        return s;
    }
}
