/*
 * Computes the label shown under a calendar day. getDayInfo checks the two solar terms of the
 * day's month first. Unless the holiday setting is 2, it then looks for a lunar or solar festival
 * through getFestivalName. Otherwise it falls back to the lunar month name on a lunar first day,
 * or to the lunar day name. Term days are cached per year and month in static fields, and every
 * call returns the same static HolidayInfo object, so a caller must read it before the next call.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.bean.TitleBean;

import java.util.Calendar;

public final class HolidayHelper {
    /**
     * Two entries, the terms for cachedYear and cachedMonth; each code holds the day of the month
     * the term falls on.
     */
    static TitleBean[] cachedTerms;
    /**
     * The one result object that every getDayInfo call refills and returns.
     */
    static HolidayInfo cachedResult;
    /**
     * These start at 0, so the first call with a real month always computes the terms.
     */
    static int cachedYear;
    static int cachedMonth;

    /**
     * Indexes into both arrays are hard-wired in getFestivalName's switches, so reordering either
     * array changes which date gets which name.
     */
    static String[] festivalNames = {
        "元旦", "情人节", "妇女节", "植树节", "愚人节",
        "劳动节", "青年节", "儿童节", "建党节", "七七事变",
        "建军节", "教师节", "国庆节", "光棍节", "一二·九",
        "西安事变", "南京大屠杀", "澳门回归", "圣诞节"
    };
    static String[] lunarFestivalNames = {"春节", "元宵节", "端午节", "七夕节", "中元节", "中秋节", "重阳节", "腊八节"};

    public static HolidayInfo getDayInfo(final int year, final int month, final int day) {
        if (cachedResult == null) {
            cachedResult = new HolidayInfo();
        }
        // holiday must be reset because the object is shared; name needs no reset, since every
        // return path below assigns it.
        cachedResult.holiday = false;
        if (year != cachedYear || month != cachedMonth) {
            try {
                String[] termNames = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
                final TitleBean[] terms = new TitleBean[2];
                // Approximates the day of month of the two solar terms falling in this month
                for (int monthIndex = 2 * month - 1; monthIndex <= 2 * month; ++monthIndex) {
                    final TitleBean termBean = new TitleBean();
                    final double arg = 0.0003 * year - 0.372781384 - 0.2617913325 * monthIndex;
                    double termJD = year * (365.2423112 - 6.4e-14 * (year - 100) * (year - 100) - 3.047e-08 * (year - 100)) + 15.218427 * monthIndex + 1.72105071301E06 + (1.945 * Math.sin(arg) - Math.sin(arg * 2.0) * 0.01206) * (1.048994 - 2.583e-05 * year) - 0.0018 * Math.sin(2.313908653 * year - 0.439822951 - 3.0443 * monthIndex);
                    final double dayOffset = 2;
                    // dayOfYear(year, 1, 0) is always 0. For years after 1582 the next step adds
                    // back dayOffset and applies the century rules, so baseJD counts the days of
                    // years 1 to year-1 under Gregorian leap rules; earlier years use the
                    // every-fourth-year count minus 2. For 2024: 2023 * 365 + 505 - 20 + 5 =
                    // 738885.
                    double baseJD = (year - 1) * 365 + Math.floor((year - 1) / 4) + DayOfYearCalc.dayOfYear(year, 1, 0) - dayOffset;
                    if (year > 1582) {
                        baseJD = baseJD + (-Math.floor((year - 1) / 100) + Math.floor((year - 1) / 400)) + dayOffset;
                    }
                    // The result is treated below as a day of the year and split into a month and
                    // a day.
                    termJD = termJD - baseJD - 1721425;
                    final double dayPart = Math.floor(termJD);
                    double remainingDays = dayPart;
                    int monthNum = 1;
                    final int monthsPerYear = 12;
                    while (true) {
                        if (monthNum > monthsPerYear) {
                            monthNum = 1;
                            break;
                        }
                        // Month lengths come from differences of dayOfYear; for December monthNum
                        // + 1 is 13, which dayOfYear sums as the whole year.
                        final int daysInMonth = DayOfYearCalc.dayOfYear(year, monthNum + 1, 1) - DayOfYearCalc.dayOfYear(year, monthNum, 1);
                        // Example: a remainder of 36 is over January's 31, so 5 is left in month 2
                        // and the term falls on 5 February.
                        if (remainingDays <= daysInMonth || monthNum == monthsPerYear) {
                            break;
                        }
                        remainingDays -= daysInMonth;
                        ++monthNum;
                    }
                    final double dayNumber = remainingDays;
                    final double monthYearNum = 100 * monthNum + dayNumber;
                    final double fractionalDay = termJD - Math.floor(termJD);
                    final int hours = (int) Math.floor(fractionalDay * 24.0);
                    final double minutesFraction = fractionalDay * 24.0 - hours;
                    final int minutes = (int) Math.floor(minutesFraction * 60.0);
                    Math.ceil(monthIndex / 2.0);
                    // The cast applies before % 100, so 205 gives 5: only the day of the month is
                    // kept, and the month found above is dropped.
                    termBean.setCode((int) monthYearNum % 100);
                    termBean.setTitle(termNames[monthIndex - 1]);
                    terms[monthIndex - 2 * month + 1] = termBean;
                }
                // The cache is updated only after both terms are built, so a caught failure leaves
                // the previous month's terms and key in place.
                cachedTerms = terms;
                cachedYear = year;
                cachedMonth = month;
            }
            catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        final TitleBean[] terms2 = cachedTerms;
        // Matching is by day number alone; a term match wins over festivals and sets holiday.
        for (int length = terms2.length, i = 0; i < length; ++i) {
            final TitleBean term2 = terms2[i];
            if (term2.getCode() == day) {
                cachedResult.holiday = true;
                cachedResult.name = term2.getTitle();
                return cachedResult;
            }
        }
        LunarDate cnDate = null;
        int leap = 0;
        int lunarMonth = 0;
        try {
            // If the conversion throws, cnDate stays null and leap and lunarMonth stay 0.
            cnDate = LunarUtil.solarToLunar(year, month, day);
            leap = LunarUtil.getLeapMonth(cnDate.year);
            lunarMonth = cnDate.month;
        }
        catch (Exception e4) {
            e4.printStackTrace();
        }
        String name = null;
        // Any setting value except 2 (default 0) looks festivals up, and the && keeps
        // getFestivalName from running when it is 2. cnDate may still be null here, in which case
        // getFestivalName converts again.
        if (AppPreferences.getInstance().getInt("setting_holiday_show", 0) != 2 && (name = getFestivalName(year, month, day, cnDate, leap)) != null) {
            cachedResult.holiday = true;
            cachedResult.name = name;
            return cachedResult;
        }
        // On a lunar first day the month name is shown, and a leap month counts as an extra month
        // number. For leap 4, month 5 gives 闰 + monthNames[3], month 6 gives monthNames[4], and
        // months up to 4 index directly.
        if (cnDate != null && cnDate.day == 1) {
            if (leap > 0 && lunarMonth > leap) {
                if (leap + 1 == lunarMonth) {
                    name = "闰" +   MApplication.monthNames[lunarMonth - 2];
                }
                else {
                    name =   MApplication.monthNames[lunarMonth - 2];
                }
            }
            else {
                name =   MApplication.monthNames[lunarMonth - 1];
            }
        }
        else if (cnDate != null) {
            // Other days show the lunar day name; if the conversion failed, name stays null and
            // holiday stays false.
            name =   MApplication.dayNames[cnDate.day - 1];
        }
        cachedResult.name = name;
        return cachedResult;
    }

    /**
     * Returns a lunar festival name first, then a solar one, or null when none matches.
     */
    private static String getFestivalName(final int year, final int month, final int day, LunarDate cnDate, int leap) {
        try {
            // cnDate is null only when the caller's conversion failed, so this tries the
            // conversion once more.
            if (cnDate == null) {
                cnDate = LunarUtil.solarToLunar(year, month, day);
                leap = LunarUtil.getLeapMonth(cnDate.year);
            }
            final int lunarMonth = cnDate.month;
            final int lunarDay = cnDate.day;
            int festivalMonth;
            // Month numbers above leap+1 are shifted back by one to their ordinary month number;
            // the leap month itself (leap+1) has no festivals.
            if (leap > 0 && lunarMonth > leap + 1) {
                festivalMonth = lunarMonth - 1;
            }
            else {
                // Example with leap 6: lunar month 7 is the leap month and maps to 0, matching no
                // case; month 8 maps to 7, so its 7th and 15th are festivals.
                festivalMonth = leap > 0 && lunarMonth == leap + 1 ? 0 : lunarMonth;
            }
            switch (festivalMonth) {
                case 1: {
                    switch (lunarDay) {
                        case 1: {
                            return lunarFestivalNames[0];
                        }
                        case 15: {
                            return lunarFestivalNames[1];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 5: {
                    switch (lunarDay) {
                        case 5: {
                            return lunarFestivalNames[2];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 7: {
                    switch (lunarDay) {
                        case 7: {
                            return lunarFestivalNames[3];
                        }
                        case 15: {
                            return lunarFestivalNames[4];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 8: {
                    switch (lunarDay) {
                        case 15: {
                            return lunarFestivalNames[5];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 9: {
                    switch (lunarDay) {
                        case 9: {
                            return lunarFestivalNames[6];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 12: {
                    // The last day of the twelfth month is found from the real month length,
                    // passing cnDate.month as it is rather than festivalMonth, and it is checked
                    // before the 8th.
                    if (LunarUtil.getMonthDays(cnDate.year, cnDate.month) == lunarDay) {
                        return "除夕";
                    }
                    switch (lunarDay) {
                        case 8: {
                            return lunarFestivalNames[7];
                        }
                        default:
                            break;
                    }
                    break;
                }
            }
            // Solar dates are checked only after no lunar festival matched, so a lunar festival
            // hides a solar one on the same day.
            switch (month) {
                case 1: {
                    switch (day) {
                        case 1: {
                            return festivalNames[0];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 2: {
                    switch (day) {
                        case 14: {
                            return festivalNames[1];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 3: {
                    switch (day) {
                        case 8: {
                            return festivalNames[2];
                        }
                        case 12: {
                            return festivalNames[3];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 4: {
                    switch (day) {
                        case 1: {
                            return festivalNames[4];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 5: {
                    // Second Sunday of May
                    if (day > 7 && day < 15) {
                        // Only days 8–14 can be a second Sunday.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, Calendar.MAY);
                        // Setting DAY_OF_WEEK and DAY_OF_WEEK_IN_MONTH last makes get resolve the
                        // date from them, ignoring the current day of month from getInstance.
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                        calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);
                        if (calendar.get(Calendar.DAY_OF_MONTH) == day) {
                            return "母亲节";
                        }
                    }
                    switch (day) {
                        case 1: {
                            return festivalNames[5];
                        }
                        case 4: {
                            return festivalNames[6];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 6: {
                    // Third Sunday of June
                    if (day > 14 && day < 22) {
                        // Only days 15–21 can be a third Sunday.
                        final Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, Calendar.JUNE);
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                        calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 3);
                        if (calendar.get(Calendar.DAY_OF_MONTH) == day) {
                            return "父亲节";
                        }
                    }
                    switch (day) {
                        case 1: {
                            return festivalNames[7];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 7: {
                    switch (day) {
                        case 1: {
                            return festivalNames[8];
                        }
                        case 7: {
                            return festivalNames[9];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 8: {
                    switch (day) {
                        case 1: {
                            return festivalNames[10];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 9: {
                    switch (day) {
                        case 10: {
                            return festivalNames[11];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 10: {
                    switch (day) {
                        case 1: {
                            return festivalNames[12];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 11: {
                    switch (day) {
                        case 11: {
                            return festivalNames[13];
                        }
                        default:
                            break;
                    }
                    break;
                }
                case 12: {
                    switch (day) {
                        case 9: {
                            return festivalNames[14];
                        }
                        case 12: {
                            return festivalNames[15];
                        }
                        case 13: {
                            // Only the first four characters of this name are returned.
                            return festivalNames[16].substring(0, 4);
                        }
                        case 20: {
                            return festivalNames[17];
                        }
                        case 25: {
                            return festivalNames[18];
                        }
                        default:
                            break;
                    }
                    break;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // A caught exception also lands here, so a failure looks the same as no festival.
        return null;
    }
}
