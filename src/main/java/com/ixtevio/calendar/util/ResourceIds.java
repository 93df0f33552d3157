/*
 * Static tables that map positions to ids: seven weekday ids, seven day-name ids, six four-entry
 * drawable sets for the today cell, and per-cell image, line and date ids. All six drawable sets
 * use the same entry order, so one index picks the matching variant in each set. dayCellIds starts
 * at riqi00, so its index equals the id suffix, while the image and line tables start at 01.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.R;

public final class ResourceIds {
    public static int[] weekdayLabelIds;
    public static int[] todayIcons;
    public static int[] todayRestDayIcons;
    public static int[] todayWorkDayIcons;
    public static int[] todayEventsIcons;
    public static int[] todayEventsRestDayIcons;
    public static int[] todayEventsWorkDayIcons;
    public static int[] dayNameIds;
    public static int[] evenEntryIds;
    public static int[] oddEntryIds;

    static {
        // Seven entries, date1 to date7, with index 0 holding date1.
        weekdayLabelIds = new int[]{R.id.date1, R.id.date2, R.id.date3, R.id.date4, R.id.date5, R.id.date6, R.id.date7};
        // Entries run tran, red, blue, green, and the next five tables use the same order. Any
        // index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        todayIcons = new int[]{R.drawable.widget_today_bg_tran, R.drawable.widget_today_bg_red, R.drawable.widget_today_bg_blue, R.drawable.widget_today_bg_green};
        // The same four variants using the _jia_ drawables. The next table uses _ban_, and the
        // three events tables then repeat the plain, _jia_ and _ban_ kinds.
        todayRestDayIcons = new int[]{R.drawable.widget_today_jia_bg_tran, R.drawable.widget_today_jia_bg_red, R.drawable.widget_today_jia_bg_blue, R.drawable.widget_today_jia_bg_green};
        todayWorkDayIcons = new int[]{R.drawable.widget_today_ban_bg_tran, R.drawable.widget_today_ban_bg_red, R.drawable.widget_today_ban_bg_blue, R.drawable.widget_today_ban_bg_green};
        todayEventsIcons = new int[]{R.drawable.widget_today_events_bg_tran, R.drawable.widget_today_events_bg_red, R.drawable.widget_today_events_bg_blue, R.drawable.widget_today_events_bg_green};
        todayEventsRestDayIcons = new int[]{R.drawable.widget_today_events_jia_bg_tran, R.drawable.widget_today_events_jia_bg_red, R.drawable.widget_today_events_jia_bg_blue, R.drawable.widget_today_events_jia_bg_green};
        todayEventsWorkDayIcons = new int[]{R.drawable.widget_today_events_ban_bg_tran, R.drawable.widget_today_events_ban_bg_red, R.drawable.widget_today_events_ban_bg_blue, R.drawable.widget_today_events_ban_bg_green};
        // Seven ids, widget_week1 to widget_week7, the same length as weekdayLabelIds.
        dayNameIds = new int[]{R.id.widget_week1, R.id.widget_week2, R.id.widget_week3, R.id.widget_week4, R.id.widget_week5, R.id.widget_week6, R.id.widget_week7};
        // 42 ids, image01 to image42, one per cell position.
        evenEntryIds = new int[]{R.id.image01, R.id.image02, R.id.image03, R.id.image04, R.id.image05, R.id.image06, R.id.image07, R.id.image08,
                R.id.image09, R.id.image10, R.id.image11, R.id.image12, R.id.image13, R.id.image14, R.id.image15, R.id.image16, R.id.image17,
                R.id.image18, R.id.image19, R.id.image20, R.id.image21, R.id.image22, R.id.image23, R.id.image24, R.id.image25, R.id.image26,
                R.id.image27, R.id.image28, R.id.image29, R.id.image30, R.id.image31, R.id.image32, R.id.image33, R.id.image34, R.id.image35,
                R.id.image36, R.id.image37, R.id.image38, R.id.image39, R.id.image40, R.id.image41, R.id.image42};
        // 41 ids, line01 to line41, one fewer than evenEntryIds, so valid indexes run from 0 to
        // 40.
        oddEntryIds = new int[]{R.id.line01, R.id.line02, R.id.line03, R.id.line04, R.id.line05, R.id.line06, R.id.line07, R.id.line08,
                R.id.line09, R.id.line10, R.id.line11, R.id.line12, R.id.line13, R.id.line14, R.id.line15, R.id.line16, R.id.line17,
                R.id.line18, R.id.line19, R.id.line20, R.id.line21, R.id.line22, R.id.line23, R.id.line24, R.id.line25, R.id.line26,
                R.id.line27, R.id.line28, R.id.line29, R.id.line30, R.id.line31, R.id.line32, R.id.line33, R.id.line34, R.id.line35,
                R.id.line36, R.id.line37, R.id.line38, R.id.line39, R.id.line40, R.id.line41};
    }

	/**
	 * Holds 42 ids. The array is public and not final, so callers can change its entries.
	 */
	public static int[] dayCellIds = { R.id.riqi00, R.id.riqi01,
		R.id.riqi02, R.id.riqi03, R.id.riqi04, R.id.riqi05, R.id.riqi06,
		R.id.riqi07, R.id.riqi08, R.id.riqi09, R.id.riqi10, R.id.riqi11,
		R.id.riqi12, R.id.riqi13, R.id.riqi14, R.id.riqi15, R.id.riqi16,
		R.id.riqi17, R.id.riqi18, R.id.riqi19, R.id.riqi20, R.id.riqi21,
		R.id.riqi22, R.id.riqi23, R.id.riqi24, R.id.riqi25, R.id.riqi26,
		R.id.riqi27, R.id.riqi28, R.id.riqi29, R.id.riqi30, R.id.riqi31,
		R.id.riqi32, R.id.riqi33, R.id.riqi34, R.id.riqi35, R.id.riqi36,
		R.id.riqi37, R.id.riqi38, R.id.riqi39, R.id.riqi40, R.id.riqi41 };
}
