/*
 * Constant tables of drawable ids, each ordered so that an index or setting value picks its icon.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.R;

/**
 * 存储Drawable资源ID
 */
public final class DrawableIds
{

    public static final int[] weekFirstDayIcons = {R.drawable.first_day_of_week_sunday, R.drawable.first_day_of_week_monday};
    public static final int[] monthFlagIcons = {R.drawable.background_of_month_hiden, R.drawable.background_of_month_show};
    /**
     * Index 0 holds the off icon and index 1 the on icon.
     */
    public static final int[] vibrateIcons = {R.drawable.alarm_vabtate_off, R.drawable.alarm_vabtate_on};

    /**
     * The four bottom-bar tabs in day, month, event, more order. tabSelectedIcons keeps the same
     * order, so one tab index picks both states.
     */
    public static final int[] tabIcons = {R.drawable.bottom_bar_dayview_icon, R.drawable.bottom_bar_monthview_icon, R.drawable.bottom_bar_eventview_icon, R.drawable.bottom_bar_moreview_icon};
    
    public static final int[] tabSelectedIcons = {R.drawable.bottom_bar_dayview_select, R.drawable.bottom_bar_monthview_select, R.drawable.bottom_bar_eventview_select, R.drawable.bottom_bar_moreview_select};
    
    public static final int[] matterStateIcons = {R.drawable.matter_undone, R.drawable.matter_done};

    public static int[] dayMarkers = {R.drawable.marker_busy_day, R.drawable.marker_current_day, R.drawable.marker_current_and_busy_day};
}
