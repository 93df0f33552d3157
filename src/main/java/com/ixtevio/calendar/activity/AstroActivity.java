/*
 * Shows a three-page reading screen for the sign chosen by the stored index. A ViewPager holds two
 * daily-layout pages and one monthly-layout page, and a sliding indicator image under three tabs
 * follows the selected page. Page content comes from a preferences cache keyed by page and sign;
 * when an entry is missing, not stamped with today's date, or holds the marker text, fetchData
 * starts a DataLoadTask instead. The page listener stores currentPage in onPageSelected and reads
 * it once scrolling settles, to show the loading frame and then reload or fill from cache.
 * fillPage and fillMonthlyPage read dailyAstro and monthlyAstro, so those must be parsed first.
 */
package com.ixtevio.calendar.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.StatsAgent;
import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.CalendarDayBean;
import com.ixtevio.calendar.bean.DayDetailBean;
import com.ixtevio.calendar.dataBaseAdapter.MyPagerAdapter;
import com.ixtevio.calendar.dialog.ActivityHelper;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.CalendarPageParser;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.NetworkUtil;
import com.ixtevio.calendar.util.ResourceLoader;
import com.ixtevio.calendar.util.WidgetConfig;
import com.ixtevio.calendar.util.zodiac.ZodiacConstants;

import java.util.ArrayList;
import java.util.List;

public class AstroActivity extends BaseActivity {

    /**
     * Twelve preference keys holding cached text for page 0, indexed by selectedIndex; the order
     * must match tmKeys, wkKeys, the rows of imagePaths and the string arrays read in
     * updateHeader.
     */
    static final String[] tdKeys = {
            "baiyangTd", "jinniuTd", "shuangziTd", "juxieTd",
            "shiziTd", "chunvTd", "tianchenTd", "tianxieTd",
            "sheshouTd", "mojieTd", "shuipingTd", "shuangyuTd"
    };

    /**
     * Cache keys for page 1, in the same sign order as tdKeys.
     */
    static final String[] tmKeys = {
            "baiyangTm", "jinniuTm", "shuangziTm", "juxieTm",
            "shiziTm", "chunvTm", "tianchenTm", "tianxieTm",
            "sheshouTm", "mojieTm", "shuipingTm", "shuangyuTm"
    };

    /**
     * Cache keys for page 2, the page filled by fillMonthlyPage.
     */
    static final String[] wkKeys = {
            "baiyangWk", "jinniuWk", "shuangziWk", "juxieWk",
            "shiziWk", "chunvWk", "tianchenWk", "tianxieWk",
            "sheshouWk", "mojieWk", "shuipingWk", "shuangyuWk"
    };

    /**
     * Rows are ordered by pager page, so zodiacKeys[currentPage][selectedIndex] names the cache
     * entry for the visible page and sign; for example page 2 with index 0 gives "baiyangWk".
     */
    static final String[][] zodiacKeys = {tdKeys, tmKeys, wkKeys};

    /**
     * Indexed the same way as zodiacKeys ([page][sign]); fetchData passes the chosen entry to
     * DataLoadTask.
     */
    private static final String[][] imagePaths = {
            ZodiacConstants.dayUrls,
            ZodiacConstants.todayUrls,
            ZodiacConstants.weeklyUrls
    };

    /**
     * Width of the scaled indicator bitmap; since onCreate scales it to one third of the screen,
     * this normally equals screenWidth / 3.
     */
    int bitmapWidth;

    Bitmap bitmap;

    /**
     * Left margin that centres the indicator inside the first tab's third of the screen; it is
     * also the start point of the slide animation when leaving page 0.
     */
    int indicatorOffset = 0;

    /**
     * Page index 0 to 2, written only in onPageSelected and read by the scroll-state callback and
     * fetchData.
     */
    int currentPage = 0;

    /**
     * Sign index 0 to 11 loaded from preferences in onCreate; it picks the column in zodiacKeys,
     * imagePaths, zodiacIcons and the name and date arrays.
     */
    int selectedIndex;

    /**
     * Parsed summary shared by pages 0 and 1; it holds whichever of the two was parsed last, and
     * fillPage reads it.
     */
    CalendarDayBean dailyAstro;

    private ImageView shadowImage;

    /**
     * Network state captured in onCreate and again each time paging settles; fetchData checks it
     * before loading.
     */
    boolean isOnline;

    LinearLayout contentLayout;

    RelativeLayout headerLayout;

    TextView titleView;

    ImageButton actionButton;

    View headerView;

    ImageView themeIcon;

    TextView nameView;

    TextView descView;

    TextView tabOne;

    TextView tabTwo;

    TextView tabThree;

    ImageView indicatorImage;

    ViewPager pager;

    /**
     * Holds exactly three inflated page views, indexes 0 to 2, matching the pager pages and the
     * rows of zodiacKeys and imagePaths.
     */
    List pageViews;

    /**
     * Shifts the indicator image right by indicatorOffset so it starts centred under the first
     * tab.
     */
    Matrix imageMatrix;

    /**
     * Parsed detail for page 2, read by fillMonthlyPage.
     */
    DayDetailBean monthlyAstro;

    /**
     * Passed to ActivityHelper.startAction when the title bar's right button is clicked.
     */
    Handler handler = new AstroHandler(this);

    /**
     * Slides the indicator when the page changes and loads the new page's content once scrolling
     * stops; it keeps a reference to the activity and writes the activity's currentPage, isOnline,
     * dailyAstro and monthlyAstro.
     */
    public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        final AstroActivity activity;

        /**
         * X positions of the indicator under the second and third tabs, fixed when the listener is
         * built.
         */
        int rightOffset;
        int centerOffset;

        public MyOnPageChangeListener(final AstroActivity activity) {
            this.activity = activity;
            // Reads indicatorOffset and bitmapWidth, so the listener must be created after
            // onCreate computes them. For example, on a 1080-pixel-wide screen bitmapWidth is 360
            // and indicatorOffset is 0, giving centerOffset 360 and rightOffset 720, i.e. the left
            // edges of the second and third thirds.
            centerOffset = activity.indicatorOffset * 2 + activity.bitmapWidth;
            rightOffset = centerOffset * 2;
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Runs only when scrolling settles. By then onPageSelected has already stored the new
            // currentPage.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Network state is refreshed here because fetchData may be called just below and
                // checks it.
                this.activity.isOnline = NetworkUtil.isNetworkAvailable(this.activity);
                ((View) this.activity.pageViews.get(this.activity.currentPage)).findViewById(R.id.content_layout).setVisibility(View.GONE);
                ((View) this.activity.pageViews.get(this.activity.currentPage)).findViewById(R.id.loading_frame).setVisibility(View.VISIBLE);

                // The cache key comes from the page just settled on and the current sign; an
                // expired entry triggers a fresh load and the loading frame stays visible until
                // content is filled.
                if (isCacheExpired(AstroActivity.zodiacKeys[this.activity.currentPage][this.activity.selectedIndex])) {
                    this.activity.fetchData();
                } else {
                    String data = AppPreferences.getInstance().getString(
                            AstroActivity.zodiacKeys[this.activity.currentPage][this.activity.selectedIndex], null);
                    if (data != null) {
                        // Page 2 uses the detail parser and monthly layout; pages 0 and 1 share
                        // the summary parser and daily layout, so fillPage is given the page index
                        // to pick the right view.
                        if (this.activity.currentPage == 2) {
                            this.activity.monthlyAstro = CalendarPageParser.parseDetail(data);
                            this.activity.fillMonthlyPage();
                        } else {
                            this.activity.dailyAstro = CalendarPageParser.parseSummary(data);
                            this.activity.fillPage(this.activity.currentPage);
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset,
                                   final int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int page) {
            // The animation runs from the old page's indicator position to the new one, so
            // currentPage must still hold the old page here; it is overwritten only after the
            // switch.
            TranslateAnimation translateAnimation = null;
            switch (page) {
                case 0:
                    if (this.activity.currentPage == 1) {
                        // Page 1 to page 0: slide from centerOffset back to x 0.
                        translateAnimation = new TranslateAnimation(centerOffset, 0.0F, 0.0F, 0.0F);
                    } else if (this.activity.currentPage == 2) {
                        translateAnimation = new TranslateAnimation(rightOffset, 0.0F, 0.0F, 0.0F);
                    }
                    break;

                case 1:
                    if (this.activity.currentPage == 0) {
                        // Page 0 to page 1: slide from indicatorOffset to centerOffset, e.g. 0 to
                        // 360 on a 1080-pixel screen.
                        translateAnimation = new TranslateAnimation(this.activity.indicatorOffset,
                                centerOffset, 0.0F, 0.0F);
                    } else if (this.activity.currentPage == 2) {
                        translateAnimation = new TranslateAnimation(rightOffset, centerOffset, 0.0F, 0.0F);
                    }
                    break;

                case 2:
                    if (this.activity.currentPage == 0) {
                        // Page 0 to page 2 jumps straight past the middle tab, from
                        // indicatorOffset to rightOffset.
                        translateAnimation = new TranslateAnimation(this.activity.indicatorOffset, rightOffset, 0.0F, 0.0F);
                    } else if (this.activity.currentPage == 1) {
                        translateAnimation = new TranslateAnimation(centerOffset, rightOffset, 0.0F, 0.0F);
                    }
                    break;

                default:
                    break;
            }

            // Stored before the scroll-idle callback fires, which relies on it to choose the cache
            // key and page view.
            this.activity.currentPage = page;
            // setFillAfter keeps the indicator at the animation's end position after the 300 ms
            // slide, since the animation itself does not move the view.
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(300L);
            this.activity.indicatorImage.startAnimation(translateAnimation);
        }
    }

    // Cached entries start with the date they were stored on, up to the first "Q".
    private static boolean isCacheExpired(String key) {
        // Returns true when there is no entry, when the text before the first "Q" differs from
        // today's date formatted as yyyyMMdd, or when the entry contains the marker text; only an
        // entry stamped today and free of the marker counts as fresh.
        String cacheDate;
        cacheDate = AppPreferences.getInstance().getString(key, null);
        return cacheDate == null
                || !cacheDate.substring(0, cacheDate.indexOf("Q")).equals(
                DateFormatUtil.getInstance().formatCurrent("yyyyMMdd"))
                || cacheDate.contains("无数据");
    }

    /**
     * Shows the content of daily page paramInt (0 or 1) and hides its loading frame, then fills
     * each labelled container of that page with a themed icon, a value from dailyAstro and a
     * themed text colour; dailyAstro must already be parsed, and the same view lookups are
     * repeated for every field.
     */
    void fillPage(final int paramInt) {

        ((View) this.pageViews.get(paramInt)).findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        ((View) this.pageViews.get(paramInt)).findViewById(R.id.loading_frame).setVisibility(View.GONE);
        ((ImageView) ((View) this.pageViews.get(paramInt))
                .findViewById(R.id.topleft_container).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_animal));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topleft_container).findViewById(R.id.detail_text)).setText(
                ZodiacConstants.getZodiacName(this, this.dailyAstro.getYear()));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topleft_container).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topleft_container).findViewById(R.id.title_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_month));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topleft_container).findViewById(R.id.title_text)).setText(
                ZodiacConstants.getZodiacName(this, this.dailyAstro.getMonth()));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topleft_container).findViewById(R.id.title_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topright_container).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_day));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topright_container).findViewById(R.id.detail_text)).setText(
                ZodiacConstants.getZodiacName(this, this.dailyAstro.getDay()));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topright_container).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topright_container).findViewById(R.id.title_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_week));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topright_container).findViewById(R.id.title_text)).setText(
                ZodiacConstants.getZodiacName(this, this.dailyAstro.getWeek()));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.topright_container).findViewById(R.id.title_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomleft_container).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_date));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomleft_container).findViewById(R.id.detail_text)).setText(this.dailyAstro
                .getLunarDate());
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomleft_container).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomleft_container).findViewById(R.id.title_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_terms));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomleft_container).findViewById(R.id.title_text)).setText(this.dailyAstro
                .getSolarTerm());
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomleft_container).findViewById(R.id.title_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomright_container).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_halflune));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomright_container).findViewById(R.id.detail_text)).setText(this.dailyAstro
                .getFestival());
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomright_container).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomright_container).findViewById(R.id.title_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_star));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomright_container).findViewById(R.id.title_text)).setText(this.dailyAstro.getGregorianFestival());
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.bottomright_container).findViewById(R.id.title_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.animal_container).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_normal));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.animal_container).findViewById(R.id.detail_text)).setText(this.dailyAstro
                .getZodiac());
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.animal_container).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.lunar_container).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_patient));
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.lunar_container).findViewById(R.id.detail_text))
                .setText(this.dailyAstro.getGanZhi());
        ((TextView) ((View) this.pageViews.get(paramInt)).findViewById(R.id.lunar_container).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));

    }

    /**
     * Shows the icon, name and date range for selectedIndex; called from onResume so the header
     * follows theme changes, and selectedIndex must be within the bounds of both string arrays.
     */
    final void updateHeader() {
        this.themeIcon.setImageDrawable(getThemeDrawable(ZodiacConstants.zodiacIcons[this.selectedIndex]));
        this.nameView.setText(getResources().getStringArray(R.array.name_list)[this.selectedIndex]);
        this.descView.setText(getResources().getStringArray(R.array.date_list)[this.selectedIndex]);
    }

    /**
     * When offline it shows the network dialog and returns, leaving the page's loading frame
     * visible; nothing is retried here.
     */
    final void fetchData() {
        if (!this.isOnline) {
            ActivityHelper.showNetworkDialog(this);
            return;
        }
        // The task is given the page index and the URL for this page and sign, both chosen from
        // currentPage at call time.
        new DataLoadTask(this, this.currentPage).execute(new String[]{imagePaths[this.currentPage][this.selectedIndex]});
    }

    /**
     * Fills page 2 only, always at index 2 of pageViews, from monthlyAstro: it shows the content,
     * hides the loading frame and sets a themed icon, value and colour on each container of the
     * monthly layout; monthlyAstro must be parsed first.
     */
    final void fillMonthlyPage() {
        ((View) this.pageViews.get(2)).findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        ((View) this.pageViews.get(2)).findViewById(R.id.loading_frame).setVisibility(View.GONE);
        ((ImageView) ((View) this.pageViews.get(2)).findViewById(R.id.header_topleft).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_s_icon_animal));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_topleft).findViewById(R.id.textview)).setText(ZodiacConstants.getZodiacName(this, this.monthlyAstro.getYear()));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_topleft).findViewById(R.id.textview))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_topleft).findViewById(R.id.detail_text)).setText(this.monthlyAstro.getSolarDate());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_topleft).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_icon))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_icon_month));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_tone_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_solar_text)).setText(ZodiacConstants.getZodiacName(this, this.monthlyAstro.getMonth()));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_solar_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_moon_text)).setText(this.monthlyAstro.getLunarDate());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_moon_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_desc))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_zodiac_text)).setText(ZodiacConstants.getZodiacName(this, this.monthlyAstro.getDayOfYear()));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_zodiac_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_ganzhi_text)).setText(this.monthlyAstro.getGanZhiYear());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.header_center).findViewById(R.id.center_ganzhi_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(2)).findViewById(R.id.array_frame).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_s_icon_animal_arrow));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.array_frame).findViewById(R.id.textview))
                .setText(ZodiacConstants.getZodiacName(this, this.monthlyAstro.getDay()));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.array_frame).findViewById(R.id.textview))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.array_frame).findViewById(R.id.detail_text)).setText(this.monthlyAstro.getZodiac());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.array_frame).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_left).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_s_icon_day));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_left).findViewById(R.id.textview))
                .setText(ZodiacConstants.getZodiacName(this, this.monthlyAstro.getWeek()));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_left).findViewById(R.id.textview))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_left).findViewById(R.id.detail_text)).setText(this.monthlyAstro.getWeekday());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_left).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_center).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_s_icon_hour));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_center).findViewById(R.id.textview))
                .setText(ZodiacConstants.getZodiacName(this, this.monthlyAstro.getHour()));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_center).findViewById(R.id.textview))
                .setTextColor(getThemeColorStateList(R.color.textcolor_big));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_center).findViewById(R.id.detail_text)).setText(this.monthlyAstro.getSolarTerm());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_center).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_right).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_s_icon_holiday));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_right).findViewById(R.id.textview)).setText(this.monthlyAstro.getFestival());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_right).findViewById(R.id.textview))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_right).findViewById(R.id.detail_text)).setText(this.monthlyAstro.getLunarFestival());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_right).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((ImageView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_foot).findViewById(R.id.icon_image))
                .setImageDrawable(getThemeDrawable(R.drawable.detail_s_icon_lunar));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_foot).findViewById(R.id.textview)).setText(this.monthlyAstro.getSuit());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_foot).findViewById(R.id.textview))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_foot).findViewById(R.id.detail_text)).setText(this.monthlyAstro.getAvoid());
        ((TextView) ((View) this.pageViews.get(2)).findViewById(R.id.lunar_foot).findViewById(R.id.detail_text))
                .setTextColor(getThemeColorStateList(R.color.textcolor_small));
    }

    /**
     * BaseActivity.onClick runs first so its own ids still work; only the right title button is
     * handled here.
     */
    @Override
    public void onClick(final View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rightButton:
                ActivityHelper.startAction(this, this.handler);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Runs BaseActivity.onCreate first, which sets the shared application reference and date
        // fields this screen relies on.
        super.onCreate(savedInstanceState);

        // The first call to fetchData at the end of onCreate checks this value.
        this.isOnline = NetworkUtil.isNetworkAvailable(this);

        setContentView(R.layout.constellation_activity_main);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        // themePackageName here is the value stored by the most recent BaseActivity.onResume,
        // because this activity's own onResume has not yet run.
        this.bitmap = BitmapFactory.decodeResource(ResourceLoader
                                .getResourcesForPackage(BaseActivity.themePackageName, this),
                        ResourceLoader.getResourceIdFromPackage(R.drawable.menu_slide_layout,
                                BaseActivity.themePackageName, this));
        // Stretches the indicator bitmap to one third of the screen width, one third per tab, with
        // its height taken from a dimension resource.
        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, screenWidth / 3,
                getResources().getDimensionPixelSize(R.dimen.menu_divide_line), true);
        this.bitmapWidth = this.bitmap.getWidth();

        // Centres the indicator within its third; with the bitmap scaled to exactly screenWidth /
        // 3 this is 0, e.g. (360 - 360) / 2.
        this.indicatorOffset = (screenWidth / 3 - this.bitmapWidth) / 2;
        this.imageMatrix = new Matrix();
        this.imageMatrix.postTranslate(this.indicatorOffset, 0.0F);

        contentLayout = (LinearLayout) findViewById(R.id.rootview);
        this.headerLayout = (RelativeLayout) findViewById(R.id.titlebar);
        this.titleView = (TextView) findViewById(R.id.title);

        this.headerView = findViewById(R.id.rightOption);
        this.actionButton = (ImageButton) findViewById(R.id.rightButton);
        this.themeIcon = (ImageView) findViewById(R.id.constellation_second_line_icon);
        this.nameView = (TextView) findViewById(R.id.constellation_tv_constellation);
        this.descView = (TextView) findViewById(R.id.constellation_tv_date);

        this.tabOne = (TextView) findViewById(R.id.day_animal_tv);
        this.tabTwo = (TextView) findViewById(R.id.today_animal_tv);
        this.tabThree = (TextView) findViewById(R.id.weekly_animal_tv);

        this.pager = (ViewPager) findViewById(R.id.vPager);

        // The order of these three pages fixes the page indices used by zodiacKeys, imagePaths,
        // the page listener and fillMonthlyPage's hard-coded index 2.
        this.pageViews = new ArrayList();

        LayoutInflater inflater = getLayoutInflater();

        this.pageViews.add(inflater.inflate(R.layout.calendar_daily_fragment_layout, null));
        this.pageViews.add(inflater.inflate(R.layout.calendar_daily_fragment_layout, null));
        this.pageViews.add(inflater.inflate(R.layout.constellation_monthly_animal_details, null));

        this.pager.setAdapter(new MyPagerAdapter(pageViews));
        this.pager.setCurrentItem(0);
        // Created after bitmapWidth and indicatorOffset are set, because its constructor reads
        // them.
        this.pager.setOnPageChangeListener(new MyOnPageChangeListener(this));

        this.indicatorImage = (ImageView) findViewById(R.id.indicator_slide);
        this.shadowImage = (ImageView) findViewById(R.id.shadow);
        // The matrix must be set before the bitmap so the indicator first appears under tab one at
        // indicatorOffset.
        this.indicatorImage.setImageMatrix(this.imageMatrix);
        this.indicatorImage.setImageBitmap(this.bitmap);

        this.titleView.setText(getString(R.string.astro));
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setOnClickListener(this);
        // Each tab gets the index of the page it stands for.
        this.tabOne.setOnClickListener(new PageSwitchListener(this, 0));
        this.tabTwo.setOnClickListener(new PageSwitchListener(this, 1));
        this.tabThree.setOnClickListener(new PageSwitchListener(this, 2));

        // Defaults to sign 0 when no index has been stored.
        this.selectedIndex = AppPreferences.getInstance().getInt(WidgetConfig.astroIdKey, 0);
        // At start only page 0 is checked and filled; the other pages load when paging settles on
        // them.
        if (isCacheExpired(tdKeys[selectedIndex])) {
            fetchData();
        } else {
            String data = AppPreferences.getInstance().getString(tdKeys[selectedIndex], null);
            this.dailyAstro = CalendarPageParser.parseSummary(data);
            fillPage(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the stats agent after the base class has handled it.
        StatsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsAgent.onResume(this);
        // super.onResume has already refreshed themePackageName and mThemeColor, so the header and
        // the theme lookups below use the current theme.
        updateHeader();

        nameView.setTextColor(getThemeColorStateList(R.color.textcolor_most));
        descView.setTextColor(getThemeColorStateList(R.color.textcolor_more));

        this.contentLayout.setBackgroundDrawable(getThemeDrawable(R.drawable.user_layout_bg));
        // mThemeColor comes from preferences via BaseActivity.onResume.
        this.headerLayout.setBackgroundColor(this.mThemeColor);
        this.titleView.setTextColor(getThemeColorStateList(R.color.theme_titlebar_text));
        this.actionButton.setBackgroundDrawable(getThemeDrawable(R.drawable.title_btn_selfadaption_background));
        this.actionButton.setImageDrawable(getThemeDrawable(R.drawable.app_icon));
        this.shadowImage.setImageDrawable(getThemeDrawable( R.drawable.menu_slide_layout));
        this.tabOne.setTextColor(getThemeColorStateList(R.color.textcolor_least));
        this.tabTwo.setTextColor(getThemeColorStateList(R.color.textcolor_least));
        this.tabThree.setTextColor(getThemeColorStateList(R.color.textcolor_least));
    }
}
