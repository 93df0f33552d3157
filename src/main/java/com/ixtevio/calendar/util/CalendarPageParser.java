/*
 * Scrapes two calendar web pages into strings of 'Q'-separated fields and parses those strings
 * back into beans. fetchDetail and fetchSummary load a page through fetchPage and put the current
 * date as yyyyMMdd first. They then walk forward through the HTML with indexOf and substring,
 * moving cache past each marker and appending one field per step. parseDetail and parseSummary
 * split on 'Q' and read fields by position only, so each parser's indexes must stay in step with
 * the append order of its fetch method.
 */
package com.ixtevio.calendar.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ixtevio.calendar.bean.CalendarDayBean;
import com.ixtevio.calendar.bean.DayDetailBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

public final class CalendarPageParser {
    // Fields are separated by 'Q'; the first field is the fetch date
    public static DayDetailBean parseDetail(final String data) {
        final DayDetailBean bean = new DayDetailBean();
        // String.split drops trailing empty strings, so the 'Q' that fetchDetail appends after its
        // last field adds no element.
        final String[] array = data.split("Q");
        // Odd indexes 1 to 11 are the image counts fetchDetail writes before each of its first six
        // paragraphs; 13 to 16 are the halves of the last two sections.
        bean.setYear(Integer.valueOf(array[1]));
        bean.setSolarDate(array[2]);
        bean.setMonth(Integer.valueOf(array[3]));
        bean.setLunarDate(array[4]);
        bean.setDayOfYear(Integer.valueOf(array[5]));
        bean.setGanZhiYear(array[6]);
        bean.setDay(Integer.valueOf(array[7]));
        bean.setZodiac(array[8]);
        bean.setWeek(Integer.valueOf(array[9]));
        bean.setWeekday(array[10]);
        bean.setHour(Integer.valueOf(array[11]));
        bean.setSolarTerm(array[12]);
        bean.setFestival(array[13]);
        bean.setLunarFestival(array[14]);
        bean.setSuit(array[15]);
        bean.setAvoid(array[16]);
        return bean;
    }

    /**
     * Nothing is caught: when a marker is not found, indexOf returns -1 and substring either
     * throws StringIndexOutOfBoundsException or cuts at the wrong place.
     */
    public static String fetchDetail(final String url, final Context context) {
        final StringBuilder builder = new StringBuilder();
        builder.append(DateFormatUtil.getInstance().formatCurrent("yyyyMMdd")).append("Q");
        final String data = fetchPage(url, context);
        // +8 steps over 'notes' and the three characters after it; ending at the page's last <br
        // /> also bounds the final section read below.
        String cache = data.substring(data.indexOf("notes") + 8, data.lastIndexOf("<br />"));
        cache = cache.substring(cache.indexOf("<h4>"), cache.length());
        builder.append(countImages(cache)).append("Q");
        builder.append(extractParagraph(cache)).append("Q");
        cache = nextSection(cache);
        // Here the image count is taken between the first <em> and </em> instead of through
        // countImages.
        builder.append(cache.substring(cache.indexOf("<em>"), cache.indexOf("</em>")).split("img").length - 1).append("Q");
        builder.append(extractParagraph(cache)).append("Q");
        // +4 is the length of '</p>'; unlike nextSection this seeks no new <h4>, so the next <em>
        // and paragraph come from the same section.
        cache = cache.substring(cache.indexOf("</p>") + 4, cache.length());
        builder.append(cache.substring(cache.indexOf("<em>"), cache.indexOf("</em>")).split("img").length - 1).append("Q");
        builder.append(extractParagraph(cache).replaceAll("<br />", "")).append("Q");
        cache = nextSection(cache);
        builder.append(countImages(cache)).append("Q");
        builder.append(extractParagraph(cache)).append("Q");
        cache = nextSection(cache);
        builder.append(countImages(cache)).append("Q");
        builder.append(extractParagraph(cache)).append("Q");
        cache = nextSection(cache);
        builder.append(countImages(cache)).append("Q");
        builder.append(extractParagraph(cache)).append("Q");
        cache = nextSection(cache);
        // The last two sections each give two fields, split at the paragraph's first <br />: the
        // text before it, then the rest with every <br /> removed.
        builder.append(cache.substring(cache.indexOf("<p>") + 3, cache.indexOf("<br />"))).append("Q");
        builder.append(cache.substring(cache.indexOf("<br />"), cache.indexOf("</p>")).replaceAll("<br />", "")).append("Q");
        cache = nextSection(cache);
        builder.append(cache.substring(cache.indexOf("<p>") + 3, cache.indexOf("<br />"))).append("Q");
        builder.append(cache.substring(cache.indexOf("<br />"), cache.length()).replaceAll("<br />", "")).append("Q");
        return builder.toString();
    }

    /**
     * Indexes 1 to 4 are fetchSummary's image counts, 5 to 9 its paragraph texts and 10 the text
     * after 'lotconts'; an empty count becomes 0 and only index 1 is trimmed.
     */
    public static CalendarDayBean parseSummary(final String data) {
        final CalendarDayBean bean = new CalendarDayBean();
        final String[] array = data.split("Q");
        bean.setYear(TextUtils.isEmpty(array[1]) ? 0 : Integer.valueOf(array[1].trim()));
        bean.setMonth(TextUtils.isEmpty(array[2]) ? 0 : Integer.valueOf(array[2]));
        bean.setDay(TextUtils.isEmpty(array[3]) ? 0 : Integer.valueOf(array[3]));
        bean.setWeek(TextUtils.isEmpty(array[4]) ? 0 : Integer.valueOf(array[4]));
        bean.setLunarDate(array[5]);
        bean.setSolarTerm(array[6]);
        bean.setFestival(array[7]);
        bean.setGregorianFestival(array[8]);
        bean.setZodiac(array[9]);
        bean.setGanZhi(array[10]);
        return bean;
    }

    /**
     * Each field after the first count is read after jumping past the next 'tab' marker; like
     * fetchDetail, it catches nothing.
     */
    public static String fetchSummary(final String url, final Context context) {
        final String data = fetchPage(url, context);
        final StringBuilder builder = new StringBuilder();
        builder.append(DateFormatUtil.getInstance().formatCurrent("yyyyMMdd")).append("Q");
        String cache = data.substring(data.indexOf("<h4>"), data.lastIndexOf("</div><div class=\"clear\">"));
        builder.append(countParagraphImages(cache)).append("Q");
        cache = skipToTab(cache);
        builder.append(countParagraphImages(cache)).append("Q");
        cache = skipToTab(cache);
        builder.append(countParagraphImages(cache)).append("Q");
        cache = skipToTab(cache);
        builder.append(countParagraphImages(cache)).append("Q");
        cache = skipToTab(cache);
        builder.append(extractParagraph(cache)).append("Q");
        cache = skipToTab(cache);
        builder.append(extractParagraph(cache)).append("Q");
        cache = skipToTab(cache);
        builder.append(extractParagraph(cache)).append("Q");
        cache = skipToTab(cache);
        builder.append(extractParagraph(cache)).append("Q");
        cache = skipToTab(cache);
        builder.append(extractParagraph(cache)).append("Q");
        cache = skipToTab(cache);
        // Cutting cache at 'lotconts' first makes the </div> searched next the one after the
        // marker; +10 then skips the marker and two more characters.
        cache = cache.substring(cache.indexOf("lotconts"));
        cache = cache.substring(cache.indexOf("lotconts") + 10, cache.indexOf("</div>"));
        // This last field has no trailing 'Q', so if it were empty split would drop it and index
        // 10 would be absent; the placeholder keeps it present.
        builder.append(TextUtils.isEmpty(cache) ? "无数据" : cache);
        return builder.toString();
    }

    /**
     * Counts 'img' between the first <img and the first <p>: for "<img a><img b><p>" the cut "<img
     * a><img b>" splits into three pieces, giving 2.
     */
    private static int countImages(final String data) {
        return data.substring(data.indexOf("<img"), data.indexOf("<p>")).split("img").length - 1;
    }

    /**
     * Lines are trimmed and joined with no separator, so markers are matched without line breaks
     * between them. Returns null on any caught failure.
     */
    public static String fetchPage(final String url, final Context context) {
        final StringBuffer container = new StringBuffer();
        try {
            final URL target = new URL(url);
            final ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo info = manager.getActiveNetworkInfo();
            String proxy = "";
            // Only an active mobile connection with extra info can select the proxy; lower-casing
            // makes the match ignore case, and the empty default means proxy is never null.
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && info.getExtraInfo() != null) {
                proxy = info.getExtraInfo().toLowerCase();
            }
            // The cmwap access point needs the carrier's gateway proxy
            HttpURLConnection conn = proxy.equals("cmwap") ? (HttpURLConnection)target.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80))) : (HttpURLConnection)target.openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                container.append(line.trim());
            }
            reader.close();
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return container.toString();
    }

    private static String nextSection(final String data) {
        // +5 moves one character past the end of '</p>'; cache then restarts at the next <h4>.
        String cache = data.substring(data.indexOf("</p>") + 5, data.length());
        cache = cache.substring(cache.indexOf("<h4>"), cache.length());
        return cache;
    }

    private static int countParagraphImages(final String data) {
        return data.substring(data.indexOf("<p>"), data.indexOf("</p>")).split("img").length - 1;
    }

    private static String skipToTab(final String data) {
        // +5 skips 'tab' and two more characters.
        return data.substring(data.indexOf("tab") + 5, data.length());
    }

    private static String extractParagraph(final String fulldata) {
        // Empty paragraph text becomes the placeholder, so that field is never blank.
        final String data = fulldata.substring(fulldata.indexOf("<p>") + 3, fulldata.indexOf("</p>"));
        return TextUtils.isEmpty(data) ? "无数据" : data;
    }
}
