/*
 * Declares a flat table of named int constants in package com.ixtevio.calendar and holds no logic
 * of its own. Other code reads the fields by name instead of writing the numbers out. The fields
 * form families that share a prefix and sit on consecutive or evenly spaced values, such as the
 * 42-member cal, riqi, nongli, cell, solar, lunar and image runs. Every field is a static final
 * int set from a literal, so Java copies each value into the classes that read it. A changed
 * number therefore reaches those classes only after they are rebuilt.
 */
package com.ixtevio.calendar;

/**
 * Final, so no subclass can add or shadow entries. Every member below is a public static final
 * int, except the empty constructor at the end. No field depends on another, so the table needs no
 * setup call and can be read in any order.
 */
public final class R$id
{

    /**
     * Fields are sorted by name in character order, so this uppercase name comes before every
     * lowercase one. Values follow no such order: RelativeLayout01 is 2131624123, while
     * about_us_back right below it is 2131624371. To find a field from a number, search the values
     * rather than relying on position; the smallest is screen_layout at 2131623936 and the largest
     * menu_about at 2131624605.
     */
    public static final int RelativeLayout01 = 2131624123;
    public static final int about_us_back = 2131624371;
    public static final int about_us_view_title = 2131624370;
    public static final int about_view_layout = 2131624041;
    public static final int add = 2131623952;
    public static final int add_btn = 2131624109;
    public static final int add_event_content = 2131623944;
    public static final int all_font_color_grid = 2131624062;
    public static final int all_list_softs = 2131624068;
    public static final int almanac_name = 2131623979;
    public static final int almanac_yi_ji = 2131623980;
    /**
     * The eight ambilwarna entries take the consecutive values 2131623982 to 2131623989, from
     * viewContainer up to warnaBaru, and their suffixes are spelled exactly as used.
     * ambilwarna_cursor (2131623985) is a different constant from the plain cursor field
     * (2131623996), so the full name must be used to get this value.
     */
    public static final int ambilwarna_cursor = 2131623985;
    public static final int ambilwarna_state = 2131623987;
    public static final int ambilwarna_target = 2131623986;
    public static final int ambilwarna_viewContainer = 2131623982;
    public static final int ambilwarna_viewHue = 2131623984;
    public static final int ambilwarna_viewSatBri = 2131623983;
    public static final int ambilwarna_warnaBaru = 2131623989;
    public static final int ambilwarna_warnaLama = 2131623988;
    public static final int aq = 2131624024;
    /**
     * The seven astro_aqys entries run from 2131623999 (astro_aqys_item_name) to 2131624005
     * without gaps. They form a name, star and content triple for the have group (2131624000 to
     * 2131624002), then one for the none group (2131624003 to 2131624005). They are separate from
     * the astro_item_ entries at 2131624015 to 2131624018 and from astro_item_star at 2131624022.
     */
    public static final int astro_aqys_have_item_content = 2131624002;
    public static final int astro_aqys_have_item_name = 2131624000;
    public static final int astro_aqys_have_item_star = 2131624001;
    public static final int astro_aqys_item_name = 2131623999;
    public static final int astro_aqys_none_item_content = 2131624005;
    public static final int astro_aqys_none_item_name = 2131624003;
    public static final int astro_aqys_none_item_star = 2131624004;
    public static final int astro_content = 2131624008;
    public static final int astro_date = 2131624021;
    public static final int astro_icon = 2131624019;
    public static final int astro_item_content = 2131624016;
    public static final int astro_item_content2 = 2131624018;
    public static final int astro_item_name = 2131624015;
    public static final int astro_item_name2 = 2131624017;
    public static final int astro_item_star = 2131624022;
    public static final int astro_name = 2131624020;
    public static final int b_alarm = 2131623943;
    public static final int back = 2131624428;
    /**
     * The backup, restore and export entries fill 2131624030 to 2131624038 as three triples of
     * win, btn and desc in that order. For example, backup_win is 2131624030, backup_btn
     * 2131624031 and backup_desc 2131624032. The restore triple starts at 2131624033 and the
     * export triple at 2131624036.
     */
    public static final int backup_btn = 2131624031;
    public static final int backup_desc = 2131624032;
    public static final int backup_win = 2131624030;
    public static final int bottom = 2131624381;
    public static final int bottomBar = 2131623945;
    /**
     * by_all, by_year and by_month follow events_filter_radiogroup (2131624050) as 2131624051,
     * 2131624052 and 2131624053. By value, year comes before month, although the name sort here
     * lists month first. Code that tests which of these was picked must compare against the named
     * fields, not an assumed numeric order.
     */
    public static final int by_all = 2131624051;
    public static final int by_month = 2131624053;
    public static final int by_year = 2131624052;
    /**
     * The cal run advances by 3 per step and interleaves with the riqi and nongli runs. cal01 is
     * 2131624134, sitting between riqi00 at 2131624133 and nongli01 at 2131624135, so riqi
     * numbering is one behind cal and nongli numbering. The stride breaks once: cal35 is
     * 2131624236 but cal36 is 2131624240, because widget_last_row takes 2131624238 and riqi35
     * moves to 2131624239. Any loop that derives these values by adding 3 instead of reading the
     * fields would go wrong from cal36 onward.
     */
    public static final int cal01 = 2131624134;
    public static final int cal02 = 2131624137;
    public static final int cal03 = 2131624140;
    public static final int cal04 = 2131624143;
    public static final int cal05 = 2131624146;
    public static final int cal06 = 2131624149;
    public static final int cal07 = 2131624152;
    public static final int cal08 = 2131624155;
    public static final int cal09 = 2131624158;
    public static final int cal10 = 2131624161;
    public static final int cal11 = 2131624164;
    public static final int cal12 = 2131624167;
    public static final int cal13 = 2131624170;
    public static final int cal14 = 2131624173;
    public static final int cal15 = 2131624176;
    public static final int cal16 = 2131624179;
    public static final int cal17 = 2131624182;
    public static final int cal18 = 2131624185;
    public static final int cal19 = 2131624188;
    public static final int cal20 = 2131624191;
    public static final int cal21 = 2131624194;
    public static final int cal22 = 2131624197;
    public static final int cal23 = 2131624200;
    public static final int cal24 = 2131624203;
    public static final int cal25 = 2131624206;
    public static final int cal26 = 2131624209;
    public static final int cal27 = 2131624212;
    public static final int cal28 = 2131624215;
    public static final int cal29 = 2131624218;
    public static final int cal30 = 2131624221;
    public static final int cal31 = 2131624224;
    public static final int cal32 = 2131624227;
    public static final int cal33 = 2131624230;
    public static final int cal34 = 2131624233;
    public static final int cal35 = 2131624236;
    public static final int cal36 = 2131624240;
    public static final int cal37 = 2131624243;
    public static final int cal38 = 2131624246;
    public static final int cal39 = 2131624249;
    public static final int cal40 = 2131624252;
    public static final int cal41 = 2131624255;
    public static final int cal42 = 2131624258;
    /**
     * cancel (2131624049), cancelButton (2131624383) and cancel_search (2131624082) are unrelated
     * numbers despite their shared stem. Picking the wrong one yields a different entry or none,
     * with no error at compile time, since all three are plain ints.
     */
    public static final int cancel = 2131624049;
    public static final int cancelButton = 2131624383;
    public static final int cancel_search = 2131624082;
    /**
     * The cell, solar and lunar runs interleave with a stride of 3. cell00 is 2131624475, solar00
     * is 2131624476 and lunar00 is 2131624477, and the pattern repeats to cell41, solar41 and
     * lunar41 at 2131624598, 2131624599 and 2131624600. Each run holds 42 members numbered 00 to
     * 41, which matches six rows of the seven widget_week headers.
     */
    public static final int cell00 = 2131624475;
    public static final int cell01 = 2131624478;
    public static final int cell02 = 2131624481;
    public static final int cell03 = 2131624484;
    public static final int cell04 = 2131624487;
    public static final int cell05 = 2131624490;
    public static final int cell06 = 2131624493;
    public static final int cell07 = 2131624496;
    public static final int cell08 = 2131624499;
    public static final int cell09 = 2131624502;
    public static final int cell10 = 2131624505;
    public static final int cell11 = 2131624508;
    public static final int cell12 = 2131624511;
    public static final int cell13 = 2131624514;
    public static final int cell14 = 2131624517;
    public static final int cell15 = 2131624520;
    public static final int cell16 = 2131624523;
    public static final int cell17 = 2131624526;
    public static final int cell18 = 2131624529;
    public static final int cell19 = 2131624532;
    public static final int cell20 = 2131624535;
    public static final int cell21 = 2131624538;
    public static final int cell22 = 2131624541;
    public static final int cell23 = 2131624544;
    public static final int cell24 = 2131624547;
    public static final int cell25 = 2131624550;
    public static final int cell26 = 2131624553;
    public static final int cell27 = 2131624556;
    public static final int cell28 = 2131624559;
    public static final int cell29 = 2131624562;
    public static final int cell30 = 2131624565;
    public static final int cell31 = 2131624568;
    public static final int cell32 = 2131624571;
    public static final int cell33 = 2131624574;
    public static final int cell34 = 2131624577;
    public static final int cell35 = 2131624580;
    public static final int cell36 = 2131624583;
    public static final int cell37 = 2131624586;
    public static final int cell38 = 2131624589;
    public static final int cell39 = 2131624592;
    public static final int cell40 = 2131624595;
    public static final int cell41 = 2131624598;
    public static final int change_skin = 2131624125;
    public static final int checkbox_remind = 2131624393;
    public static final int chong_img = 2131624103;
    public static final int chong_text = 2131624104;
    public static final int circleProgressBar = 2131624007;
    public static final int circleViewGroup = 2131624424;
    public static final int color = 2131624117;
    /**
     * color_picker_view (2131624059), old_color_panel (2131624060), new_color_panel (2131624061)
     * and all_font_color_grid (2131624062) are consecutive. They are followed directly by
     * solar_size (2131624063) and lunar_size (2131624064).
     */
    public static final int color_picker_view = 2131624059;
    public static final int content = 2131623938;
    public static final int content_flag = 2131624073;
    public static final int create_time = 2131624089;
    public static final int cursor = 2131623996;
    /**
     * date1 to date7 take the consecutive values 2131624354 to 2131624360, so dateN equals
     * 2131624353 plus N. The value after date7, 2131624361, is week_header. The plain date field
     * (2131623942) lies outside this run.
     */
    public static final int date = 2131623942;
    public static final int date1 = 2131624354;
    public static final int date2 = 2131624355;
    public static final int date3 = 2131624356;
    public static final int date4 = 2131624357;
    public static final int date5 = 2131624358;
    public static final int date6 = 2131624359;
    public static final int date7 = 2131624360;
    public static final int date_and_week = 2131624118;
    public static final int date_figure_layout = 2131624368;
    public static final int date_picker_back = 2131624391;
    public static final int date_picker_confirm = 2131624390;
    public static final int date_win_top = 2131624093;
    public static final int day = 2131624088;
    public static final int dayOfYear = 2131624471;
    public static final int day_label = 2131624397;
    public static final int day_view = 2131624094;
    public static final int days_of_next_holiday = 2131624106;
    public static final int dayview_title = 2131624369;
    /**
     * The event detail entries are consecutive: content_flag 2131624073, event_content 2131624074,
     * event_detail_bottom 2131624075, edit_btn 2131624076, del_btn 2131624077, done_btn 2131624078
     * and remind 2131624079. add_event_content at 2131623944 is a separate value, not part of this
     * run.
     */
    public static final int del_btn = 2131624077;
    public static final int delete = 2131624086;
    public static final int deleteLayout = 2131624085;
    public static final int dialog_title = 2131624388;
    public static final int divider = 2131624366;
    public static final int divider2 = 2131624110;
    public static final int done_btn = 2131624078;
    public static final int duration = 2131624385;
    public static final int edit_btn = 2131624076;
    public static final int empty = 2131624083;
    public static final int event_content = 2131624074;
    public static final int event_detail_bottom = 2131624075;
    public static final int events_count_detail = 2131624108;
    public static final int events_filter_radiogroup = 2131624050;
    public static final int events_list = 2131624111;
    public static final int events_win = 2131624107;
    public static final int export_btn = 2131624037;
    public static final int export_desc = 2131624038;
    public static final int export_win = 2131624036;
    public static final int figure = 2131624045;
    public static final int finish = 2131623967;
    public static final int font_color = 2131623966;
    public static final int font_size = 2131623965;
    public static final int framelayout = 2131624039;
    public static final int from = 2131624046;
    public static final int from_layout = 2131624042;
    public static final int from_view = 2131623977;
    public static final int grid = 2131624378;
    public static final int gz = 2131624026;
    public static final int gz_lc = 2131624010;
    public static final int hezuo = 2131624067;
    public static final int hiapk = 2131624349;
    public static final int hm = 2131624029;
    public static final int holiday_tag = 2131624116;
    public static final int hour = 2131624394;
    /**
     * huangli_win is 2131624098 and is followed by three image and text pairs at consecutive
     * values. yi_img and yi_text are 2131624099 and 2131624100, ji_img and ji_text are 2131624101
     * and 2131624102, and chong_img and chong_text are 2131624103 and 2131624104.
     */
    public static final int huangli_win = 2131624098;
    public static final int hx = 2131624028;
    public static final int id_by_img = 2131624348;
    public static final int id_icon_img = 2131624346;
    public static final int id_name_img = 2131624347;
    public static final int id_rights_img = 2131624350;
    /**
     * The image and line runs alternate with a stride of 2. image01 is 2131624260, line01
     * 2131624261 and image02 2131624262, up to image35 at 2131624328 and line35 at 2131624329.
     * widget_last_img_row then takes 2131624330, shifting image36 to 2131624331 and line36 to
     * 2131624332. image42 at 2131624343 has no matching line42, so the line run has 41 members and
     * the image run 42.
     */
    public static final int image01 = 2131624260;
    public static final int image02 = 2131624262;
    public static final int image03 = 2131624264;
    public static final int image04 = 2131624266;
    public static final int image05 = 2131624268;
    public static final int image06 = 2131624270;
    public static final int image07 = 2131624272;
    public static final int image08 = 2131624274;
    public static final int image09 = 2131624276;
    public static final int image10 = 2131624278;
    public static final int image11 = 2131624280;
    public static final int image12 = 2131624282;
    public static final int image13 = 2131624284;
    public static final int image14 = 2131624286;
    public static final int image15 = 2131624288;
    public static final int image16 = 2131624290;
    public static final int image17 = 2131624292;
    public static final int image18 = 2131624294;
    public static final int image19 = 2131624296;
    public static final int image20 = 2131624298;
    public static final int image21 = 2131624300;
    public static final int image22 = 2131624302;
    public static final int image23 = 2131624304;
    public static final int image24 = 2131624306;
    public static final int image25 = 2131624308;
    public static final int image26 = 2131624310;
    public static final int image27 = 2131624312;
    public static final int image28 = 2131624314;
    public static final int image29 = 2131624316;
    public static final int image30 = 2131624318;
    public static final int image31 = 2131624320;
    public static final int image32 = 2131624322;
    public static final int image33 = 2131624324;
    public static final int image34 = 2131624326;
    public static final int image35 = 2131624328;
    public static final int image36 = 2131624331;
    public static final int image37 = 2131624333;
    public static final int image38 = 2131624335;
    public static final int image39 = 2131624337;
    public static final int image40 = 2131624339;
    public static final int image41 = 2131624341;
    public static final int image42 = 2131624343;
    public static final int img = 2131624377;
    public static final int img_date_name = 2131623990;
    public static final int item_content = 2131624087;
    public static final int ji_img = 2131624101;
    public static final int ji_text = 2131624102;
    public static final int jieri = 2131624105;
    public static final int jiri_list = 2131623981;
    public static final int jk = 2131624025;
    public static final int jk_st = 2131624011;
    public static final int keywords = 2131624081;
    public static final int last_month = 2131623949;
    public static final int layout = 2131624468;
    public static final int left_click = 2131624427;
    public static final int line = 2131623997;
    public static final int line01 = 2131624261;
    public static final int line02 = 2131624263;
    public static final int line03 = 2131624265;
    public static final int line04 = 2131624267;
    public static final int line05 = 2131624269;
    public static final int line06 = 2131624271;
    public static final int line07 = 2131624273;
    public static final int line08 = 2131624275;
    public static final int line09 = 2131624277;
    /**
     * line1 sorts between line09 and line10 because names are compared character by character. Its
     * value, 2131624386, is not part of the 2131624261 to 2131624342 run of the two-digit line
     * fields, so it cannot be reached by indexing that run.
     */
    public static final int line1 = 2131624386;
    public static final int line10 = 2131624279;
    public static final int line11 = 2131624281;
    public static final int line12 = 2131624283;
    public static final int line13 = 2131624285;
    public static final int line14 = 2131624287;
    public static final int line15 = 2131624289;
    public static final int line16 = 2131624291;
    public static final int line17 = 2131624293;
    public static final int line18 = 2131624295;
    public static final int line19 = 2131624297;
    public static final int line20 = 2131624299;
    public static final int line21 = 2131624301;
    public static final int line22 = 2131624303;
    public static final int line23 = 2131624305;
    public static final int line24 = 2131624307;
    public static final int line25 = 2131624309;
    public static final int line26 = 2131624311;
    public static final int line27 = 2131624313;
    public static final int line28 = 2131624315;
    public static final int line29 = 2131624317;
    public static final int line30 = 2131624319;
    public static final int line31 = 2131624321;
    public static final int line32 = 2131624323;
    public static final int line33 = 2131624325;
    public static final int line34 = 2131624327;
    public static final int line35 = 2131624329;
    public static final int line36 = 2131624332;
    public static final int line37 = 2131624334;
    public static final int line38 = 2131624336;
    public static final int line39 = 2131624338;
    public static final int line40 = 2131624340;
    public static final int line41 = 2131624342;
    public static final int linearLayout1 = 2131623991;
    public static final int link_content = 2131623939;
    public static final int list = 2131624065;
    public static final int listContainer = 2131624380;
    public static final int listView = 2131624398;
    public static final int loading_layout = 2131624006;
    /**
     * lunar (2131624470) sits in a consecutive block that runs root 2131624467, layout 2131624468,
     * text_date 2131624469, lunar, dayOfYear 2131624471, widget_bg 2131624472,
     * widget_month_bg_flag 2131624473 and widget_monthview 2131624474. cell00 follows at
     * 2131624475. lunar without digits is distinct from lunar00 to lunar41.
     */
    public static final int lunar = 2131624470;
    public static final int lunar00 = 2131624477;
    public static final int lunar01 = 2131624480;
    public static final int lunar02 = 2131624483;
    public static final int lunar03 = 2131624486;
    public static final int lunar04 = 2131624489;
    public static final int lunar05 = 2131624492;
    public static final int lunar06 = 2131624495;
    public static final int lunar07 = 2131624498;
    public static final int lunar08 = 2131624501;
    public static final int lunar09 = 2131624504;
    public static final int lunar10 = 2131624507;
    public static final int lunar11 = 2131624510;
    public static final int lunar12 = 2131624513;
    public static final int lunar13 = 2131624516;
    public static final int lunar14 = 2131624519;
    public static final int lunar15 = 2131624522;
    public static final int lunar16 = 2131624525;
    public static final int lunar17 = 2131624528;
    public static final int lunar18 = 2131624531;
    public static final int lunar19 = 2131624534;
    public static final int lunar20 = 2131624537;
    public static final int lunar21 = 2131624540;
    public static final int lunar22 = 2131624543;
    public static final int lunar23 = 2131624546;
    public static final int lunar24 = 2131624549;
    public static final int lunar25 = 2131624552;
    public static final int lunar26 = 2131624555;
    public static final int lunar27 = 2131624558;
    public static final int lunar28 = 2131624561;
    public static final int lunar29 = 2131624564;
    public static final int lunar30 = 2131624567;
    public static final int lunar31 = 2131624570;
    public static final int lunar32 = 2131624573;
    public static final int lunar33 = 2131624576;
    public static final int lunar34 = 2131624579;
    public static final int lunar35 = 2131624582;
    public static final int lunar36 = 2131624585;
    public static final int lunar37 = 2131624588;
    public static final int lunar38 = 2131624591;
    public static final int lunar39 = 2131624594;
    public static final int lunar40 = 2131624597;
    public static final int lunar41 = 2131624600;
    public static final int lunar_list = 2131624352;
    public static final int lunar_size = 2131624064;
    public static final int lunar_tag = 2131624121;
    public static final int main_tab = 2131624412;
    public static final int main_tab_container = 2131624413;
    public static final int matter_status = 2131624351;
    public static final int matter_window = 2131624364;
    /**
     * The five menu entries hold the five highest values in the table, consecutively from
     * menu_font_color at 2131624601 through menu_share, menu_feedback and menu_settings to
     * menu_about at 2131624605. In alphabetical order here they appear in a different sequence
     * from their values.
     */
    public static final int menu_about = 2131624605;
    public static final int menu_feedback = 2131624603;
    public static final int menu_font_color = 2131624601;
    public static final int menu_settings = 2131624604;
    public static final int menu_share = 2131624602;
    public static final int minute = 2131624395;
    public static final int month = 2131624389;
    /**
     * yearWheel (2131624054) is one below monthWheel (2131624055), and show_all (2131624056)
     * follows them. As with the by_ filters, year precedes month by value.
     */
    public static final int monthWheel = 2131624055;
    public static final int month_a_line = 2131624353;
    public static final int month_bg_flag = 2131624362;
    public static final int month_flag_bg = 2131624040;
    public static final int month_title = 2131624114;
    public static final int month_view = 2131624363;
    public static final int monthview = 2131623961;
    public static final int monthview_color_layout = 2131624115;
    /**
     * The four myNotification entries are consecutive, from imageView_icon 2131624404 through
     * imageView_title 2131624405 and imageView_content 2131624406 to imageView_time 2131624407.
     * The value just below, 2131624403, belongs to rela1.
     */
    public static final int myNotification_imageView_content = 2131624406;
    public static final int myNotification_imageView_icon = 2131624404;
    public static final int myNotification_imageView_time = 2131624407;
    public static final int myNotification_imageView_title = 2131624405;
    public static final int name = 2131624124;
    public static final int nameAndDate = 2131624122;
    public static final int nav_img = 2131624376;
    public static final int new_color_panel = 2131624061;
    public static final int next_month = 2131623950;
    /**
     * nongli01 to nongli42 advance by 3 from 2131624135. The run jumps by 4 between nongli35
     * (2131624237) and nongli36 (2131624241), the same break seen in the cal and riqi runs around
     * widget_last_row.
     */
    public static final int nongli01 = 2131624135;
    public static final int nongli02 = 2131624138;
    public static final int nongli03 = 2131624141;
    public static final int nongli04 = 2131624144;
    public static final int nongli05 = 2131624147;
    public static final int nongli06 = 2131624150;
    public static final int nongli07 = 2131624153;
    public static final int nongli08 = 2131624156;
    public static final int nongli09 = 2131624159;
    public static final int nongli10 = 2131624162;
    public static final int nongli11 = 2131624165;
    public static final int nongli12 = 2131624168;
    public static final int nongli13 = 2131624171;
    public static final int nongli14 = 2131624174;
    public static final int nongli15 = 2131624177;
    public static final int nongli16 = 2131624180;
    public static final int nongli17 = 2131624183;
    public static final int nongli18 = 2131624186;
    public static final int nongli19 = 2131624189;
    public static final int nongli20 = 2131624192;
    public static final int nongli21 = 2131624195;
    public static final int nongli22 = 2131624198;
    public static final int nongli23 = 2131624201;
    public static final int nongli24 = 2131624204;
    public static final int nongli25 = 2131624207;
    public static final int nongli26 = 2131624210;
    public static final int nongli27 = 2131624213;
    public static final int nongli28 = 2131624216;
    public static final int nongli29 = 2131624219;
    public static final int nongli30 = 2131624222;
    public static final int nongli31 = 2131624225;
    public static final int nongli32 = 2131624228;
    public static final int nongli33 = 2131624231;
    public static final int nongli34 = 2131624234;
    public static final int nongli35 = 2131624237;
    public static final int nongli36 = 2131624241;
    public static final int nongli37 = 2131624244;
    public static final int nongli38 = 2131624247;
    public static final int nongli39 = 2131624250;
    public static final int nongli40 = 2131624253;
    public static final int nongli41 = 2131624256;
    public static final int nongli42 = 2131624259;
    public static final int nongli_date = 2131624096;
    public static final int nongli_year = 2131624097;
    /**
     * The notification entries run from notificationImage 2131624399 through notificationTitle
     * 2131624400 and notificationPercent 2131624401 to notificationProgress 2131624402. These are
     * separate from the myNotification_ group, which begins two values later.
     */
    public static final int notificationImage = 2131624399;
    public static final int notificationPercent = 2131624401;
    public static final int notificationProgress = 2131624402;
    public static final int notificationTitle = 2131624400;
    /**
     * ok (2131624048) and okayButton (2131624382) are unrelated numbers, just as cancel and
     * cancelButton are. ok sits directly before cancel at 2131624049, while okayButton sits
     * directly before cancelButton at 2131624383.
     */
    public static final int ok = 2131624048;
    public static final int okayButton = 2131624382;
    public static final int old_color_panel = 2131624060;
    public static final int oneday_matters_list = 2131624367;
    public static final int play_indicator = 2131624387;
    public static final int pop_cancel_btn = 2131624426;
    public static final int pop_use_btn = 2131624425;
    public static final int progressContainer = 2131624379;
    public static final int radio = 2131624384;
    public static final int refresh = 2131623951;
    public static final int rela1 = 2131624403;
    public static final int remind = 2131624079;
    public static final int remind_check = 2131624396;
    public static final int restore_btn = 2131624034;
    public static final int restore_desc = 2131624035;
    public static final int restore_win = 2131624033;
    public static final int result = 2131624044;
    public static final int right_img = 2131624344;
    public static final int rights = 2131623940;
    /**
     * riqi00 to riqi41 start at 2131624133 and advance by 3, so riqiN is one below the cal and
     * nongli entries numbered N plus 1. The stride breaks between riqi34 (2131624235) and riqi35
     * (2131624239).
     */
    public static final int riqi00 = 2131624133;
    public static final int riqi01 = 2131624136;
    public static final int riqi02 = 2131624139;
    public static final int riqi03 = 2131624142;
    public static final int riqi04 = 2131624145;
    public static final int riqi05 = 2131624148;
    public static final int riqi06 = 2131624151;
    public static final int riqi07 = 2131624154;
    public static final int riqi08 = 2131624157;
    public static final int riqi09 = 2131624160;
    public static final int riqi10 = 2131624163;
    public static final int riqi11 = 2131624166;
    public static final int riqi12 = 2131624169;
    public static final int riqi13 = 2131624172;
    public static final int riqi14 = 2131624175;
    public static final int riqi15 = 2131624178;
    public static final int riqi16 = 2131624181;
    public static final int riqi17 = 2131624184;
    public static final int riqi18 = 2131624187;
    public static final int riqi19 = 2131624190;
    public static final int riqi20 = 2131624193;
    public static final int riqi21 = 2131624196;
    public static final int riqi22 = 2131624199;
    public static final int riqi23 = 2131624202;
    public static final int riqi24 = 2131624205;
    public static final int riqi25 = 2131624208;
    public static final int riqi26 = 2131624211;
    public static final int riqi27 = 2131624214;
    public static final int riqi28 = 2131624217;
    public static final int riqi29 = 2131624220;
    public static final int riqi30 = 2131624223;
    public static final int riqi31 = 2131624226;
    public static final int riqi32 = 2131624229;
    public static final int riqi33 = 2131624232;
    public static final int riqi34 = 2131624235;
    public static final int riqi35 = 2131624239;
    public static final int riqi36 = 2131624242;
    public static final int riqi37 = 2131624245;
    public static final int riqi38 = 2131624248;
    public static final int riqi39 = 2131624251;
    public static final int riqi40 = 2131624254;
    public static final int riqi41 = 2131624257;
    public static final int root = 2131624467;
    public static final int save = 2131623946;
    public static final int screen_layout = 2131623936;
    public static final int search_layout = 2131624080;
    /**
     * select_ringtone_layout, title and value are consecutive at 2131623968 to 2131623970.
     * set_vibrate_layout, title, value and img continue at 2131623971 to 2131623974, with the
     * layout entry first in both groups.
     */
    public static final int select_ringtone_layout = 2131623968;
    public static final int select_ringtone_title = 2131623969;
    public static final int select_ringtone_value = 2131623970;
    public static final int selected_date = 2131624365;
    public static final int set_vibrate_img = 2131623974;
    public static final int set_vibrate_layout = 2131623971;
    public static final int set_vibrate_title = 2131623972;
    public static final int set_vibrate_value = 2131623973;
    /**
     * setting_list_item_arrow (2131624408), setting_list_item_text (2131624409) and settings_list
     * (2131624410) are consecutive. Note the singular setting in the first two names against
     * settings in the third; these names must be used exactly as spelled.
     */
    public static final int setting_list_item_arrow = 2131624408;
    public static final int setting_list_item_text = 2131624409;
    public static final int settings_list = 2131624410;
    public static final int settings_view_title = 2131624372;
    public static final int show_all = 2131624056;
    public static final int skin_item = 2131623976;
    /**
     * The soft entries fill 2131624068 to 2131624072 without gaps: all_list_softs first, then
     * soft_icon, soft_name, soft_size and finally soft_btn, an order that differs from the
     * alphabetical listing here.
     */
    public static final int soft_btn = 2131624072;
    public static final int soft_icon = 2131624069;
    public static final int soft_name = 2131624070;
    public static final int soft_size = 2131624071;
    /**
     * solar00 to solar41 run from 2131624476 to 2131624599 with a stride of 3, each one above the
     * cell entry with the same number and one below the matching lunar entry. solar_list
     * (2131624411), solar_size and solar_tag lie outside this run.
     */
    public static final int solar00 = 2131624476;
    public static final int solar01 = 2131624479;
    public static final int solar02 = 2131624482;
    public static final int solar03 = 2131624485;
    public static final int solar04 = 2131624488;
    public static final int solar05 = 2131624491;
    public static final int solar06 = 2131624494;
    public static final int solar07 = 2131624497;
    public static final int solar08 = 2131624500;
    public static final int solar09 = 2131624503;
    public static final int solar10 = 2131624506;
    public static final int solar11 = 2131624509;
    public static final int solar12 = 2131624512;
    public static final int solar13 = 2131624515;
    public static final int solar14 = 2131624518;
    public static final int solar15 = 2131624521;
    public static final int solar16 = 2131624524;
    public static final int solar17 = 2131624527;
    public static final int solar18 = 2131624530;
    public static final int solar19 = 2131624533;
    public static final int solar20 = 2131624536;
    public static final int solar21 = 2131624539;
    public static final int solar22 = 2131624542;
    public static final int solar23 = 2131624545;
    public static final int solar24 = 2131624548;
    public static final int solar25 = 2131624551;
    public static final int solar26 = 2131624554;
    public static final int solar27 = 2131624557;
    public static final int solar28 = 2131624560;
    public static final int solar29 = 2131624563;
    public static final int solar30 = 2131624566;
    public static final int solar31 = 2131624569;
    public static final int solar32 = 2131624572;
    public static final int solar33 = 2131624575;
    public static final int solar34 = 2131624578;
    public static final int solar35 = 2131624581;
    public static final int solar36 = 2131624584;
    public static final int solar37 = 2131624587;
    public static final int solar38 = 2131624590;
    public static final int solar39 = 2131624593;
    public static final int solar40 = 2131624596;
    public static final int solar41 = 2131624599;
    public static final int solar_list = 2131624411;
    public static final int solar_or_lunar = 2131624392;
    public static final int solar_size = 2131624063;
    public static final int solar_tag = 2131624120;
    public static final int sp = 2131624013;
    public static final int status = 2131624090;
    public static final int style = 2131623963;
    /**
     * main_tab (2131624412) and main_tab_container (2131624413) are followed by consecutive values
     * tab_item_icon 2131624414, tab_item_text 2131624415, tabsLayout 2131624416, tab_framelayout
     * 2131624417, tab_activity_image 2131624418 and tab_activity_name 2131624419.
     */
    public static final int tab_activity_image = 2131624418;
    public static final int tab_activity_name = 2131624419;
    public static final int tab_framelayout = 2131624417;
    public static final int tab_item_icon = 2131624414;
    public static final int tab_item_text = 2131624415;
    public static final int tabsLayout = 2131624416;
    public static final int text = 2131624091;
    public static final int text1 = 2131624373;
    public static final int text2 = 2131624374;
    public static final int text3 = 2131624375;
    public static final int text_date = 2131624469;
    /**
     * themeItem (2131624420), theme_name, theme_thumbnail and theme_is_used (2131624423) are
     * consecutive. They are followed by circleViewGroup, pop_use_btn, pop_cancel_btn, left_click
     * and back, up to 2131624428.
     */
    public static final int themeItem = 2131624420;
    public static final int theme_is_used = 2131624423;
    public static final int theme_name = 2131624421;
    public static final int theme_thumbnail = 2131624422;
    public static final int time = 2131624092;
    public static final int timeline = 2131624084;
    public static final int title = 2131624058;
    public static final int titleBar = 2131624057;
    /**
     * titlebar_btn1 is 2131624430 but titlebar_btn2 is 2131624429, so the numeric order of the two
     * is reversed from their name suffixes. titlebar_btn3 is 2131624431.
     */
    public static final int titlebar_btn1 = 2131624430;
    public static final int titlebar_btn2 = 2131624429;
    public static final int titlebar_btn3 = 2131624431;
    public static final int to = 2131624047;
    public static final int to_layout = 2131624043;
    public static final int to_view = 2131623978;
    public static final int today_tag = 2131623992;
    public static final int tomorrow_tag = 2131623994;
    public static final int top = 2131623948;
    public static final int trans = 2131623964;
    public static final int trans_seek = 2131624066;
    /**
     * The 35 umeng_analyse entries cover every value from 2131624432 (umeng_analyse_app) to
     * 2131624466 (umeng_analyse_feedback_submit), interleaved in an order unrelated to their
     * names. Adding or removing one of them shifts no other field, because every value is written
     * out as a literal.
     */
    public static final int umeng_analyse_app = 2131624432;
    public static final int umeng_analyse_app2 = 2131624435;
    public static final int umeng_analyse_appIcon = 2131624433;
    public static final int umeng_analyse_atomLinearLayout = 2131624440;
    public static final int umeng_analyse_atom_left_margin = 2131624441;
    public static final int umeng_analyse_atom_right_margin = 2131624445;
    public static final int umeng_analyse_atomtxt = 2131624443;
    public static final int umeng_analyse_bottom_sub = 2131624447;
    public static final int umeng_analyse_btnSendFb = 2131624449;
    public static final int umeng_analyse_bubble = 2131624442;
    public static final int umeng_analyse_description = 2131624438;
    public static final int umeng_analyse_dev_reply = 2131624454;
    public static final int umeng_analyse_editTxtFb = 2131624448;
    public static final int umeng_analyse_exitBtn = 2131624458;
    public static final int umeng_analyse_feedback_age_spinner = 2131624464;
    public static final int umeng_analyse_feedback_content = 2131624463;
    public static final int umeng_analyse_feedback_conversation_title = 2131624446;
    public static final int umeng_analyse_feedback_gender_spinner = 2131624465;
    public static final int umeng_analyse_feedback_see_list_btn = 2131624462;
    public static final int umeng_analyse_feedback_submit = 2131624466;
    public static final int umeng_analyse_feedback_umeng_title = 2131624461;
    public static final int umeng_analyse_feedbackpreview = 2131624453;
    public static final int umeng_analyse_imgBtn_submitFb = 2131624451;
    public static final int umeng_analyse_new_dev_reply_box = 2131624457;
    public static final int umeng_analyse_new_reply_alert_title = 2131624456;
    public static final int umeng_analyse_new_reply_notifier = 2131624452;
    public static final int umeng_analyse_notification = 2131624436;
    public static final int umeng_analyse_progress_bar = 2131624439;
    public static final int umeng_analyse_progress_text = 2131624434;
    public static final int umeng_analyse_rootId = 2131624460;
    public static final int umeng_analyse_see_detail_btn = 2131624459;
    public static final int umeng_analyse_stateOrTime = 2131624444;
    public static final int umeng_analyse_state_or_date = 2131624455;
    public static final int umeng_analyse_title = 2131624437;
    public static final int umeng_analyse_um_feedbacklist_title = 2131624450;
    public static final int vPager = 2131623998;
    public static final int v_divider = 2131623993;
    public static final int version = 2131623937;
    public static final int web = 2131623941;
    public static final int week = 2131624095;
    /**
     * week0 to week6 are zero-based and consecutive from 2131623954 to 2131623960, directly after
     * week_layout at 2131623953. weekN is therefore 2131623954 plus N; for example, week3 is
     * 2131623957.
     */
    public static final int week0 = 2131623954;
    public static final int week1 = 2131623955;
    public static final int week2 = 2131623956;
    public static final int week3 = 2131623957;
    public static final int week4 = 2131623958;
    public static final int week5 = 2131623959;
    public static final int week6 = 2131623960;
    public static final int week_header = 2131624361;
    public static final int week_layout = 2131623953;
    public static final int week_tag = 2131623995;
    public static final int widget_bg = 2131624472;
    public static final int widget_color_layout = 2131624113;
    public static final int widget_config_bottom = 2131623962;
    /**
     * widget_last_img_row (2131624330) sits inside the image and line run, and widget_last_row
     * (2131624238) sits inside the cal, riqi and nongli run. Their values cause the single shift
     * seen in those runs between indexes 35 and 36.
     */
    public static final int widget_last_img_row = 2131624330;
    public static final int widget_last_row = 2131624238;
    public static final int widget_layout = 2131623947;
    public static final int widget_month_bg_flag = 2131624473;
    public static final int widget_monthview = 2131624474;
    public static final int widget_skin_listview = 2131623975;
    public static final int widget_title = 2131624112;
    /**
     * widget_week1 to widget_week7 are one-based, unlike week0 to week6, and take the consecutive
     * values 2131624126 to 2131624132. widget_weekN is therefore 2131624125 plus N, and
     * change_skin holds 2131624125 itself.
     */
    public static final int widget_week1 = 2131624126;
    public static final int widget_week2 = 2131624127;
    public static final int widget_week3 = 2131624128;
    public static final int widget_week4 = 2131624129;
    public static final int widget_week5 = 2131624130;
    public static final int widget_week6 = 2131624131;
    public static final int widget_week7 = 2131624132;
    public static final int xp = 2131624014;
    public static final int xy = 2131624027;
    public static final int xy_xs = 2131624012;
    public static final int year = 2131624119;
    public static final int yearWheel = 2131624054;
    public static final int yi = 2131624345;
    public static final int yi_img = 2131624099;
    public static final int yi_text = 2131624100;
    public static final int zh_aq = 2131624009;
    public static final int zt = 2131624023;

    /**
     * Public and empty, so instances can be made but carry no state. All data lives in the static
     * fields, which are read through the class name.
     */
    public R$id()
    {
    }
}
