/*
 * Holds the integer ids of the app's drawable resources, one public static final int per name.
 * These are the values that Android calls such as Resources.getDrawable or
 * View.setBackgroundResource take. Every value here lies between 2130837504 and 2130837829, which
 * is 0x7F020000 to 0x7F020145. In Android's resource id layout, the top byte 0x7F marks the app's
 * own package, the next byte (0x02) the resource type and the low 16 bits the entry index.
 * Declaration order is not numeric order, so code should reach an entry by its field name and
 * never by arithmetic on neighbouring values.
 */
package com.ixtevio.calendar;

/**
 * Every field is a compile-time constant, so javac copies its number into each class that reads
 * it. A changed value therefore only reaches code that is recompiled against it. The numbers must
 * also match the packaged resource table, because a lookup with a stale id finds a different
 * drawable or throws Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * aa_searchbox is 2130837505 = 0x7F020001, entry 1. Entry 0 (2130837504) is held by the field
     * a declared further down, so the first name in the class does not start the numeric sequence.
     */
    public static final int aa_searchbox = 2130837505;
    /**
     * add_event_bottom_bar_bg holds the largest value in the table, 2130837829, which is entry
     * 2130837829 − 2130837504 = 325 = 0x145, even though it is declared near the top. Together
     * with the _normal and _press entries below, it takes entries 323 to 325, numerically after
     * zozo_radio_selected at entry 322.
     */
    public static final int add_event_bottom_bar_bg = 2130837829;
    /**
     * The ascending run that starts at aa_searchbox resumes here: add_event_content_bg is
     * 2130837506, entry 2, and add_event_date_week_bg follows at entry 3.
     */
    public static final int add_event_content_bg = 2130837506;
    public static final int add_event_date_week_bg = 2130837507;
    /**
     * add_event_date_week_bg_normal (2130837827) and add_event_date_week_bg_press (2130837828) sit
     * outside the ascending run around them. Neighbours by name here are not neighbours by value.
     */
    public static final int add_event_date_week_bg_normal = 2130837827;
    public static final int add_event_date_week_bg_press = 2130837828;
    /**
     * alarm_vabtate_off and alarm_vabtate_on take entries 4 and 5 (2130837508 and 2130837509). Any
     * reference must spell the field name exactly as declared, or it will not compile.
     */
    public static final int alarm_vabtate_off = 2130837508;
    public static final int alarm_vabtate_on = 2130837509;
    /**
     * Worked example of the id layout: ambilwarna_arrow_down is 2130837510 − 2130837504 = 6
     * entries past the type base, so it is 0x7F020006. The five ambilwarna_ entries run from entry
     * 6 to entry 10.
     */
    public static final int ambilwarna_arrow_down = 2130837510;
    public static final int ambilwarna_arrow_right = 2130837511;
    public static final int ambilwarna_cursor = 2130837512;
    public static final int ambilwarna_hue = 2130837513;
    public static final int ambilwarna_target = 2130837514;
    public static final int app_arrow_small = 2130837515;
    /**
     * The nine astro_day_img_ entries run without gaps from 2130837516 to 2130837524, which are
     * entries 12 to 20.
     */
    public static final int astro_day_img_gzzk = 2130837516;
    public static final int astro_day_img_jkzs = 2130837517;
    public static final int astro_day_img_lctz = 2130837518;
    public static final int astro_day_img_spxz = 2130837519;
    public static final int astro_day_img_stzs = 2130837520;
    public static final int astro_day_img_xp = 2130837521;
    public static final int astro_day_img_xysz = 2130837522;
    public static final int astro_day_img_xyys = 2130837523;
    public static final int astro_day_img_zhys = 2130837524;
    /**
     * The twelve astro_icon_ ids take 2130837525 to 2130837536, entries 21 to 32, rising by one
     * per line in declaration order.
     */
    public static final int astro_icon_baiyang = 2130837525;
    public static final int astro_icon_chunv = 2130837526;
    public static final int astro_icon_jinniu = 2130837527;
    public static final int astro_icon_juxie = 2130837528;
    public static final int astro_icon_mojie = 2130837529;
    public static final int astro_icon_sheshou = 2130837530;
    public static final int astro_icon_shizi = 2130837531;
    public static final int astro_icon_shuangyu = 2130837532;
    public static final int astro_icon_shuangzi = 2130837533;
    public static final int astro_icon_shuiping = 2130837534;
    public static final int astro_icon_tiancheng = 2130837535;
    public static final int astro_icon_tianxie = 2130837536;
    /**
     * The eight astro_img_ entries continue from 2130837537 through 2130837544. The next number,
     * 2130837545, does not go to back_btn_bg; it is held by the field b declared further down.
     */
    public static final int astro_img_aqys = 2130837537;
    public static final int astro_img_bzxj = 2130837538;
    public static final int astro_img_gzxyy = 2130837539;
    public static final int astro_img_hmr = 2130837540;
    public static final int astro_img_hxr = 2130837541;
    public static final int astro_img_jkys = 2130837542;
    public static final int astro_img_xyzs = 2130837543;
    public static final int astro_img_ztys = 2130837544;
    /**
     * back_btn_bg is 2130837546, entry 42, one past the number 2130837545 that the run skips at
     * this point.
     */
    public static final int back_btn_bg = 2130837546;
    public static final int back_btn_src = 2130837547;
    public static final int background_of_month_hiden = 2130837548;
    public static final int background_of_month_show = 2130837549;
    public static final int bg = 2130837550;
    /**
     * blue_bg_1 to blue_bg_4 take four consecutive values, entries 47 to 50. The default_bg_ and
     * gray_bg_ stems below follow the same four-number pattern.
     */
    public static final int blue_bg_1 = 2130837551;
    public static final int blue_bg_2 = 2130837552;
    public static final int blue_bg_3 = 2130837553;
    public static final int blue_bg_4 = 2130837554;
    /**
     * The bottom_bar_ entries mostly pair an _icon value with the next value as _select. For
     * example, bottom_bar_dayview_icon is 2130837556 (0x7F020034, entry 52) and
     * bottom_bar_dayview_select is 2130837557 (0x7F020035). bottom_bar_item_selected at 2130837560
     * breaks the pairing between the eventview and monthview stems.
     */
    public static final int bottom_bar_bg = 2130837555;
    public static final int bottom_bar_dayview_icon = 2130837556;
    public static final int bottom_bar_dayview_select = 2130837557;
    public static final int bottom_bar_eventview_icon = 2130837558;
    public static final int bottom_bar_eventview_select = 2130837559;
    public static final int bottom_bar_item_selected = 2130837560;
    public static final int bottom_bar_monthview_icon = 2130837561;
    public static final int bottom_bar_monthview_select = 2130837562;
    public static final int bottom_bar_moreview_icon = 2130837563;
    public static final int bottom_bar_moreview_select = 2130837564;
    public static final int bottom_bar_settingview_icon = 2130837565;
    public static final int bottom_bar_settingview_select = 2130837566;
    /**
     * btn_01, btn_01_normal and btn_01_pressed are consecutive, from 2130837567 to 2130837569. The
     * following number, 2130837570, belongs to btn__right__confirm, which is declared out of order
     * below.
     */
    public static final int btn_01 = 2130837567;
    public static final int btn_01_normal = 2130837568;
    public static final int btn_01_pressed = 2130837569;
    /**
     * btn_color_picker_bg is 2130837571, two past btn_01_pressed, because 2130837570 in between is
     * held by btn__right__confirm.
     */
    public static final int btn_color_picker_bg = 2130837571;
    public static final int btn_date_pick_dialog = 2130837572;
    public static final int btn_header_add = 2130837573;
    public static final int btn_header_add_normal = 2130837574;
    public static final int btn_header_add_pressed = 2130837575;
    public static final int btn_return_bg = 2130837576;
    public static final int btn_return_bg_normal = 2130837577;
    public static final int btn_return_bg_press = 2130837578;
    /**
     * btn__right__confirm is 2130837570, entry 66. It is declared after btn_return_bg_press
     * (2130837578), yet its value falls between btn_01_pressed and btn_color_picker_bg. The
     * doubled underscores are part of its name.
     */
    public static final int btn__right__confirm = 2130837570;
    /**
     * The ascending run resumes here at 2130837579, entry 75, one past btn_return_bg_press.
     */
    public static final int button_bg = 2130837579;
    public static final int button_bg_normal = 2130837580;
    public static final int button_bg_press = 2130837581;
    public static final int button_normal = 2130837582;
    public static final int button_press = 2130837583;
    /**
     * checkbox_bg, checkbox_off and checkbox_on are entries 80 to 82, from 2130837584 to
     * 2130837586.
     */
    public static final int checkbox_bg = 2130837584;
    public static final int checkbox_off = 2130837585;
    public static final int checkbox_on = 2130837586;
    public static final int circle_progress = 2130837587;
    public static final int corner_bg = 2130837588;
    public static final int corner_list_bg = 2130837589;
    public static final int corner_list_single_pressed = 2130837590;
    public static final int custom_dialog_alarm_alert_bg = 2130837591;
    public static final int custom_dialog_bg = 2130837592;
    /**
     * date_figure_bottom_ and date_figure_top_ each take three consecutive values: 2130837593 to
     * 2130837595 and 2130837596 to 2130837598.
     */
    public static final int date_figure_bottom_bg = 2130837593;
    public static final int date_figure_bottom_normal = 2130837594;
    public static final int date_figure_bottom_press = 2130837595;
    public static final int date_figure_top_bg = 2130837596;
    public static final int date_figure_top_normal = 2130837597;
    public static final int date_figure_top_press = 2130837598;
    public static final int day_bg = 2130837599;
    public static final int dayview_bottom = 2130837600;
    public static final int dayview_holiday_tag = 2130837601;
    public static final int dayview_middle = 2130837602;
    public static final int dayview_top = 2130837603;
    /**
     * default_bg_1 to default_bg_4 are entries 100 to 103, from 2130837604 to 2130837607.
     */
    public static final int default_bg_1 = 2130837604;
    public static final int default_bg_2 = 2130837605;
    public static final int default_bg_3 = 2130837606;
    public static final int default_bg_4 = 2130837607;
    public static final int delete_btn = 2130837608;
    public static final int delete_btn_normal = 2130837609;
    public static final int delete_btn_press = 2130837610;
    /**
     * divider2 is 2130837611 = 0x7F02006B, entry 107. The digit is part of the name, and there is
     * no divider1 in this table.
     */
    public static final int divider2 = 2130837611;
    public static final int download_btn_bg = 2130837612;
    /**
     * The field a holds 2130837504, the lowest value in the table (0x7F020000, entry 0), although
     * it is declared here among names that begin with d.
     */
    public static final int a = 2130837504;
    /**
     * The field b holds 2130837545, entry 41. This is the number skipped between astro_img_ztys
     * and back_btn_bg.
     */
    public static final int b = 2130837545;
    /**
     * The ascending run picks up again at 2130837613, one past download_btn_bg's 2130837612. The
     * two values just above sit outside this run.
     */
    public static final int dropdown_arrow = 2130837613;
    public static final int dropdown_arrow_focused = 2130837614;
    public static final int dropdown_arrow_normal = 2130837615;
    /**
     * edittext_bg, edittext_default and edittext_focused are consecutive, from 2130837616 to
     * 2130837618.
     */
    public static final int edittext_bg = 2130837616;
    public static final int edittext_default = 2130837617;
    public static final int edittext_focused = 2130837618;
    public static final int empty_event_img = 2130837619;
    /**
     * The five events_item_bg entries take 2130837622 to 2130837626. The suffixes (_done, _no_sel,
     * _sel, _undone) are separate names with separate ids.
     */
    public static final int event_detail_content_flag = 2130837620;
    public static final int event_search_btn = 2130837621;
    public static final int events_item_bg = 2130837622;
    public static final int events_item_bg_done = 2130837623;
    public static final int events_item_bg_no_sel = 2130837624;
    public static final int events_item_bg_sel = 2130837625;
    public static final int events_item_bg_undone = 2130837626;
    public static final int events_search_btn_normal = 2130837627;
    public static final int events_search_btn_press = 2130837628;
    public static final int events_timeline = 2130837629;
    public static final int filled_box = 2130837630;
    /**
     * first_day_of_week_monday is 2130837631 and first_day_of_week_sunday is 2130837632, entries
     * 127 and 128.
     */
    public static final int first_day_of_week_monday = 2130837631;
    public static final int first_day_of_week_sunday = 2130837632;
    /**
     * gray_bg_1 to gray_bg_4 are entries 129 to 132, the third four-number colour group after
     * blue_bg_ and default_bg_.
     */
    public static final int gray_bg_1 = 2130837633;
    public static final int gray_bg_2 = 2130837634;
    public static final int gray_bg_3 = 2130837635;
    public static final int gray_bg_4 = 2130837636;
    public static final int himarket_sf = 2130837637;
    public static final int huangli_flag_chong = 2130837638;
    public static final int huangli_flag_ji = 2130837639;
    public static final int huangli_flag_yi = 2130837640;
    /**
     * The ic__ names use doubled underscores and the ic_ names a single one. Both kinds share one
     * unbroken run from 2130837641 to 2130837655, so a reference with the wrong number of
     * underscores does not compile.
     */
    public static final int ic__alarm__off = 2130837641;
    public static final int ic__alarm__on = 2130837642;
    public static final int ic__alarm__small = 2130837643;
    public static final int ic__alarm__small__off = 2130837644;
    public static final int ic__date = 2130837645;
    public static final int ic__delete = 2130837646;
    public static final int ic_ad = 2130837647;
    public static final int ic_add = 2130837648;
    public static final int ic_ban_flag = 2130837649;
    public static final int ic_change = 2130837650;
    public static final int ic_eventlist_day_bg = 2130837651;
    public static final int ic_jia_flag = 2130837652;
    public static final int ic_return_today = 2130837653;
    public static final int ic_search = 2130837654;
    public static final int ic_theme_selected_flag = 2130837655;
    /**
     * icon is 2130837656 and icon126 is 2130837657, entries 152 and 153. The digits belong to the
     * second name.
     */
    public static final int icon = 2130837656;
    public static final int icon126 = 2130837657;
    public static final int indicator_ic_mp_playing_list = 2130837658;
    public static final int jiri_from_date_bg = 2130837659;
    public static final int jiri_to_date_bg = 2130837660;
    /**
     * last_month, next_month, refresh, skin_change and several widget_ stems each take three
     * consecutive values: the bare name, then _normal, then _press. last_month runs from
     * 2130837661 to 2130837663.
     */
    public static final int last_month = 2130837661;
    public static final int last_month_normal = 2130837662;
    public static final int last_month_press = 2130837663;
    public static final int launch_by_image = 2130837664;
    public static final int launch_name_image = 2130837665;
    public static final int line = 2130837666;
    public static final int list_divider = 2130837667;
    public static final int list_divider_v = 2130837668;
    public static final int main_bg = 2130837669;
    /**
     * The three marker_ entries are consecutive, from 2130837670 to 2130837672.
     */
    public static final int marker_busy_day = 2130837670;
    public static final int marker_current_and_busy_day = 2130837671;
    public static final int marker_current_day = 2130837672;
    public static final int matter_done = 2130837673;
    public static final int matter_undone = 2130837674;
    /**
     * The six menu_ entries take 2130837675 to 2130837680. These are drawable ids only; R$menu
     * keeps its own separate table.
     */
    public static final int menu_about = 2130837675;
    public static final int menu_feedback = 2130837676;
    public static final int menu_font_color = 2130837677;
    public static final int menu_settings = 2130837678;
    public static final int menu_share = 2130837679;
    public static final int menu_theme = 2130837680;
    /**
     * The month_ and monthview_ entries continue the run from 2130837681 to 2130837686.
     */
    public static final int month_divider = 2130837681;
    public static final int month_flag = 2130837682;
    public static final int month_today_no_events = 2130837683;
    public static final int month_today_with_events = 2130837684;
    public static final int monthview_month_bg = 2130837685;
    public static final int monthview_today_flag = 2130837686;
    /**
     * The eleven more_ entries take consecutive values from 2130837687 to 2130837697.
     */
    public static final int more_apps = 2130837687;
    public static final int more_events_manager = 2130837688;
    public static final int more_feedback = 2130837689;
    public static final int more_huangli = 2130837690;
    public static final int more_icon_bg = 2130837691;
    public static final int more_jieri = 2130837692;
    public static final int more_normal = 2130837693;
    public static final int more_qingjia = 2130837694;
    public static final int more_settings = 2130837695;
    public static final int more_theme = 2130837696;
    public static final int more_xingzuo = 2130837697;
    public static final int my_checkbox = 2130837698;
    /**
     * next_month is 2130837699 = 0x7F0200C3, entry 195, with _normal and _press at the next two
     * values.
     */
    public static final int next_month = 2130837699;
    public static final int next_month_normal = 2130837700;
    public static final int next_month_press = 2130837701;
    public static final int picker_bg = 2130837702;
    /**
     * pop_bg (2130837703) is followed by two three-value stems: pop_cancel_btn at 2130837704 to
     * 2130837706 and pop_use_btn at 2130837707 to 2130837709.
     */
    public static final int pop_bg = 2130837703;
    public static final int pop_cancel_btn = 2130837704;
    public static final int pop_cancel_btn_normal = 2130837705;
    public static final int pop_cancel_btn_press = 2130837706;
    public static final int pop_use_btn = 2130837707;
    public static final int pop_use_btn_normal = 2130837708;
    public static final int pop_use_btn_press = 2130837709;
    /**
     * preview_widget_4x2 (2130837710) and preview_widget_4x2_center (2130837711) are drawable ids,
     * different numbers from the widget_4x2 layouts in R$layout.
     */
    public static final int preview_widget_4x2 = 2130837710;
    public static final int preview_widget_4x2_center = 2130837711;
    public static final int refresh = 2130837712;
    public static final int refresh_normal = 2130837713;
    public static final int refresh_press = 2130837714;
    public static final int rights_image = 2130837715;
    /**
     * The three scrollbar_ entries take 2130837716 to 2130837718.
     */
    public static final int scrollbar_transparent = 2130837716;
    public static final int scrollbar_vertical_thumb = 2130837717;
    public static final int scrollbar_vertical_track = 2130837718;
    public static final int search_bg = 2130837719;
    public static final int seekbar_img = 2130837720;
    public static final int settings_header_bg = 2130837721;
    public static final int shadow_linde = 2130837722;
    public static final int sharp_1 = 2130837723;
    public static final int sharp_2 = 2130837724;
    public static final int skin_change = 2130837725;
    public static final int skin_change_normal = 2130837726;
    public static final int skin_change_press = 2130837727;
    public static final int small_title = 2130837728;
    /**
     * spinner_76_inner_holo is 2130837729. The digits are part of the field name.
     */
    public static final int spinner_76_inner_holo = 2130837729;
    public static final int theme_color1 = 2130837730;
    public static final int thumb = 2130837731;
    public static final int title_date_down = 2130837732;
    public static final int titlebar_bg = 2130837733;
    /**
     * A run of twenty-two entries sharing one long prefix starts here, taking consecutive values
     * from 2130837734 to 2130837755.
     */
    public static final int umeng_analyse_blank_selector = 2130837734;
    public static final int umeng_analyse_bottom_banner = 2130837735;
    public static final int umeng_analyse_dev_bubble = 2130837736;
    public static final int umeng_analyse_feedback_alert_bar_bg = 2130837737;
    public static final int umeng_analyse_feedback_bar_bg = 2130837738;
    public static final int umeng_analyse_feedback_list_item = 2130837739;
    public static final int umeng_analyse_feedback_list_item_pressed = 2130837740;
    public static final int umeng_analyse_feedback_list_item_selector = 2130837741;
    public static final int umeng_analyse_gradient_green = 2130837742;
    public static final int umeng_analyse_gradient_orange = 2130837743;
    public static final int umeng_analyse_gray_frame = 2130837744;
    public static final int umeng_analyse_point_new = 2130837745;
    public static final int umeng_analyse_point_normal = 2130837746;
    public static final int umeng_analyse_see_list = 2130837747;
    public static final int umeng_analyse_see_list_selector = 2130837748;
    public static final int umeng_analyse_submit_selector = 2130837749;
    public static final int umeng_analyse_top_banner = 2130837750;
    public static final int umeng_analyse_user_bubble = 2130837751;
    public static final int umeng_analyse_write_feedback = 2130837752;
    public static final int umeng_analyse_write_feedback_normal = 2130837753;
    public static final int umeng_analyse_write_feedback_pressed = 2130837754;
    public static final int umeng_analyse_write_feedback_selector = 2130837755;
    /**
     * The next five entries, from 2130837756 to 2130837760, share a shorter form of that prefix.
     */
    public static final int umeng_button_normal = 2130837756;
    public static final int umeng_button_pressed = 2130837757;
    public static final int umeng_feedback_button_normal = 2130837758;
    public static final int umeng_feedback_button_pressed = 2130837759;
    public static final int umeng_feedback_spinner_bg = 2130837760;
    /**
     * wheel_bg and wheel_val are 2130837761 and 2130837762, entries 257 and 258.
     */
    public static final int wheel_bg = 2130837761;
    public static final int wheel_val = 2130837762;
    /**
     * widget_4x4_bg_default (2130837763) begins a run of sixty widget_ entries. The run ends at
     * widget_today_white_events_bg (2130837822) and rises by one per line.
     */
    public static final int widget_4x4_bg_default = 2130837763;
    public static final int widget_add_btn = 2130837764;
    public static final int widget_add_btn_normal = 2130837765;
    public static final int widget_add_btn_press = 2130837766;
    public static final int widget_ban_bg = 2130837767;
    public static final int widget_ban_events_bg = 2130837768;
    public static final int widget_bg_white = 2130837769;
    public static final int widget_blue_top_bg = 2130837770;
    /**
     * The six widget_config_bottom_ entries take 2130837771 to 2130837776.
     */
    public static final int widget_config_bottom = 2130837771;
    public static final int widget_config_bottom_fontcolor = 2130837772;
    public static final int widget_config_bottom_fontsize = 2130837773;
    public static final int widget_config_bottom_item_bg = 2130837774;
    public static final int widget_config_bottom_style = 2130837775;
    public static final int widget_config_bottom_trans = 2130837776;
    public static final int widget_events_bg = 2130837777;
    public static final int widget_green_top_bg = 2130837778;
    public static final int widget_half_trans_week_bg = 2130837779;
    public static final int widget_jia_bg = 2130837780;
    public static final int widget_jia_events_bg = 2130837781;
    /**
     * widget_last_btn, widget_next_btn and widget_refresh_btn each take three consecutive values
     * in the bare, _normal, _press order: 2130837782 to 2130837784, 2130837788 to 2130837790 and
     * 2130837793 to 2130837795.
     */
    public static final int widget_last_btn = 2130837782;
    public static final int widget_last_btn_normal = 2130837783;
    public static final int widget_last_btn_press = 2130837784;
    public static final int widget_line_blue = 2130837785;
    public static final int widget_line_default = 2130837786;
    public static final int widget_line_gray = 2130837787;
    public static final int widget_next_btn = 2130837788;
    public static final int widget_next_btn_normal = 2130837789;
    public static final int widget_next_btn_press = 2130837790;
    public static final int widget_red_top_bg = 2130837791;
    public static final int widget_red_week_bg = 2130837792;
    public static final int widget_refresh_btn = 2130837793;
    public static final int widget_refresh_btn_normal = 2130837794;
    public static final int widget_refresh_btn_press = 2130837795;
    /**
     * Each widget_today_ stem with colour suffixes lists _blue, _green, _red, _tran in that order
     * on four consecutive values. For example, widget_today_ban_bg_blue is 2130837796 and
     * widget_today_ban_bg_tran is 2130837799.
     */
    public static final int widget_today_ban_bg_blue = 2130837796;
    public static final int widget_today_ban_bg_green = 2130837797;
    public static final int widget_today_ban_bg_red = 2130837798;
    public static final int widget_today_ban_bg_tran = 2130837799;
    public static final int widget_today_bg_blue = 2130837800;
    public static final int widget_today_bg_green = 2130837801;
    public static final int widget_today_bg_red = 2130837802;
    public static final int widget_today_bg_tran = 2130837803;
    /**
     * widget_today_black_events_bg (2130837804) sits between the widget_today_bg_ group
     * (2130837800 to 2130837803) and the widget_today_events_ban_bg_ group (2130837805 to
     * 2130837808).
     */
    public static final int widget_today_black_events_bg = 2130837804;
    public static final int widget_today_events_ban_bg_blue = 2130837805;
    public static final int widget_today_events_ban_bg_green = 2130837806;
    public static final int widget_today_events_ban_bg_red = 2130837807;
    public static final int widget_today_events_ban_bg_tran = 2130837808;
    public static final int widget_today_events_bg_blue = 2130837809;
    public static final int widget_today_events_bg_green = 2130837810;
    public static final int widget_today_events_bg_red = 2130837811;
    public static final int widget_today_events_bg_tran = 2130837812;
    public static final int widget_today_events_jia_bg_blue = 2130837813;
    public static final int widget_today_events_jia_bg_green = 2130837814;
    public static final int widget_today_events_jia_bg_red = 2130837815;
    public static final int widget_today_events_jia_bg_tran = 2130837816;
    public static final int widget_today_jia_bg_blue = 2130837817;
    public static final int widget_today_jia_bg_green = 2130837818;
    public static final int widget_today_jia_bg_red = 2130837819;
    public static final int widget_today_jia_bg_tran = 2130837820;
    /**
     * widget_today_white_bg (2130837821) and widget_today_white_events_bg (2130837822) close the
     * sixty-entry widget_ run.
     */
    public static final int widget_today_white_bg = 2130837821;
    public static final int widget_today_white_events_bg = 2130837822;
    /**
     * win_bg_base is 2130837823, entry 319.
     */
    public static final int win_bg_base = 2130837823;
    /**
     * zozo_radio and its _normal and _selected entries take 2130837824 to 2130837826. They are the
     * last names declared, but not the highest values, which belong to the three add_event_
     * entries near the top.
     */
    public static final int zozo_radio = 2130837824;
    public static final int zozo_radio_normal = 2130837825;
    public static final int zozo_radio_selected = 2130837826;
}
