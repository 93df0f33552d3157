/*
 * Holds the integer ids of the app's layout resources, the values that calls such as
 * Activity.setContentView or LayoutInflater.inflate take. The values climb by exactly one per
 * declaration, from 2130903040 (0x7F030000) to 2130903137 (0x7F030061). The 98 fields therefore
 * cover entries 0 to 97 with no gaps. The names are sorted by character code, where '_' comes
 * before lowercase letters.
 */
package com.ixtevio.calendar;

/**
 * Each field is a compile-time constant that javac copies into the classes reading it, so a
 * changed value only reaches recompiled code. A layout id cannot stand in for a drawable id,
 * because the 0x03 type byte differs from the drawable table's 0x02.
 */
public final class R$layout {
    /**
     * about is 2130903040, entry 0 of the layout table, the lowest value here.
     */
    public static final int about = 2130903040;
    public static final int act_qingjia = 2130903041;
    public static final int activity_add_event = 2130903042;
    public static final int activity_widget_month_config = 2130903043;
    public static final int alarm_alert = 2130903044;
    public static final int alarm_setting = 2130903045;
    public static final int all_skins = 2130903046;
    public static final int all_skins_item = 2130903047;
    public static final int almanac = 2130903048;
    /**
     * ambilwarna_dialog is 2130903049 = 0x7F030009, entry 9.
     */
    public static final int ambilwarna_dialog = 2130903049;
    public static final int astro = 2130903050;
    public static final int astro_aqyz_item_sub = 2130903051;
    public static final int astro_day = 2130903052;
    public static final int astro_day_item_sub = 2130903053;
    public static final int astro_icon_date_name = 2130903054;
    public static final int astro_item_sub = 2130903055;
    public static final int astro_week = 2130903056;
    public static final int backup_and_restore = 2130903057;
    /**
     * calendar here is 2130903058, entry 18, while R$raw.calendar is 2131099648. The same name
     * lives in separate tables, so the class qualifier decides which resource a reference means.
     */
    public static final int calendar = 2130903058;
    public static final int date_figure_1 = 2130903059;
    public static final int date_figure_2 = 2130903060;
    public static final int date_figure_3 = 2130903061;
    public static final int dialog_alert = 2130903062;
    public static final int dialog_evets_filter = 2130903063;
    public static final int dialog_title_layout = 2130903064;
    public static final int dialog_widget_config_colorpicker = 2130903065;
    public static final int dialog_widget_config_fontcolor = 2130903066;
    public static final int dialog_widget_config_fontsize = 2130903067;
    public static final int dialog_widget_config_style = 2130903068;
    public static final int dialog_widget_config_trans = 2130903069;
    public static final int dlg_theme_first_dialog = 2130903070;
    public static final int download_list = 2130903071;
    public static final int download_list_items = 2130903072;
    public static final int event_detail2 = 2130903073;
    public static final int events_list = 2130903074;
    public static final int events_list_item = 2130903075;
    public static final int events_list_item2 = 2130903076;
    public static final int everyday_layout = 2130903077;
    public static final int font_color_setting = 2130903078;
    public static final int font_color_setting_item = 2130903079;
    /**
     * header__eventslist uses a doubled underscore, which is part of its name; pop__alarm__hm
     * below does the same.
     */
    public static final int header__eventslist = 2130903080;
    public static final int holiday = 2130903081;
    public static final int holiday_detail = 2130903082;
    public static final int holiday_item = 2130903083;
    public static final int inc_calendar_head = 2130903084;
    public static final int inc_calendar_left = 2130903085;
    public static final int inc_calendar_monthview = 2130903086;
    public static final int inc_calendar_today_img = 2130903087;
    public static final int inc_calendar_week_head = 2130903088;
    public static final int item_font_color = 2130903089;
    public static final int item_settings_adapter = 2130903090;
    public static final int item_settings_adapter_header = 2130903091;
    public static final int jiri_item = 2130903092;
    public static final int launch = 2130903093;
    public static final int list_items_dayview = 2130903094;
    public static final int lunar_holiday = 2130903095;
    public static final int month_one_line = 2130903096;
    /**
     * month_view is 2130903097, entry 57, right after month_one_line.
     */
    public static final int month_view = 2130903097;
    public static final int more_date_figure = 2130903098;
    public static final int more_items = 2130903099;
    public static final int more_layout = 2130903100;
    public static final int music_picker = 2130903101;
    public static final int music_picker_item = 2130903102;
    public static final int picker_date_ym = 2130903103;
    public static final int picker_date_ymd = 2130903104;
    public static final int picker_time_hm = 2130903105;
    /**
     * pop__alarm__hm is 2130903106, entry 66 = 0x42, so its full id is 0x7F030042.
     */
    public static final int pop__alarm__hm = 2130903106;
    public static final int pop_date_ymd = 2130903107;
    public static final int pop_item = 2130903108;
    public static final int popmenu = 2130903109;
    public static final int push_download = 2130903110;
    public static final int push_notification = 2130903111;
    public static final int setting_tab_list_item = 2130903112;
    public static final int settings = 2130903113;
    public static final int simple_list_item_single_choice = 2130903114;
    public static final int solar_holiday = 2130903115;
    public static final int tab_frame_new = 2130903116;
    public static final int tab_item_new = 2130903117;
    public static final int tab_widget_view = 2130903118;
    public static final int tabhost_view = 2130903119;
    public static final int theme_item = 2130903120;
    public static final int theme_item_sub = 2130903121;
    public static final int theme_main = 2130903122;
    public static final int theme_select_pop_view = 2130903123;
    public static final int title_layout = 2130903124;
    /**
     * Nine layouts sharing one long prefix take consecutive values here, from 2130903125 to
     * 2130903133.
     */
    public static final int umeng_analyse_download_notification = 2130903125;
    public static final int umeng_analyse_feedback_atom = 2130903126;
    public static final int umeng_analyse_feedback_conversation = 2130903127;
    public static final int umeng_analyse_feedback_conversation_item = 2130903128;
    public static final int umeng_analyse_feedback_conversations = 2130903129;
    public static final int umeng_analyse_feedback_conversations_item = 2130903130;
    public static final int umeng_analyse_feedback_list_item = 2130903131;
    public static final int umeng_analyse_new_reply_alert_dialog = 2130903132;
    public static final int umeng_analyse_send_feedback = 2130903133;
    /**
     * widget_4x2 is 2130903134, entry 94 = 0x5E. widget_4x2_center follows at 2130903135.
     */
    public static final int widget_4x2 = 2130903134;
    public static final int widget_4x2_center = 2130903135;
    public static final int widget_month = 2130903136;
    /**
     * widget_skin_items is the last and highest id, 2130903137 = 0x7F030061, entry 97.
     */
    public static final int widget_skin_items = 2130903137;
}
