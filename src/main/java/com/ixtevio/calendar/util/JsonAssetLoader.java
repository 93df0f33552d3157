package com.ixtevio.calendar.util;

import android.content.Context;

import com.ixtevio.calendar.bean.LabelBean;
import com.ixtevio.calendar.bean.NameBean;
import com.ixtevio.calendar.bean.StringBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonAssetLoader {
    /**
     * Reads {"list": [...]} from the asset. The keys name, date, imgname and file go to
     * setStartDate, setEndDate, setEndTime and setStartTime. On an I/O or JSON error, the entries
     * read so far are returned.
     */
    public static ArrayList loadEventList(final Context context, final String path) {
        final ArrayList list = new ArrayList();
        try {
            final JSONArray results = new JSONObject(readAsset(context, path)).getJSONArray("list");
            for (int size = results.length(), i = 0; i < size; ++i) {
                final StringBean data = new StringBean();
                final JSONObject object = (JSONObject)results.get(i);
                data.setStartDate(object.getString("name"));
                data.setEndDate(object.getString("date"));
                data.setEndTime(object.getString("imgname"));
                data.setStartTime(object.getString("file"));
                list.add(data);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (JSONException e2) {
            e2.printStackTrace();
        }
        return list;
    }

    /**
     * Reads every file under assets/fangjia; each needs an int "year" and a "fangjia" array. The
     * year goes to setCount and the month to setIndex. Any failure stops all remaining files but
     * keeps the items already added.
     */
    public static List loadFangjiaList(final Context context) {
        final List list = new ArrayList();
        try {
            final String[] fileNames = context.getAssets().list("fangjia");
            String[] array;
            for (int length = (array = fileNames).length, i = 0; i < length; ++i) {
                final String path = array[i];
                final JSONObject data = new JSONObject(readAsset(context, "fangjia/" + path));
                final JSONArray items = data.getJSONArray("fangjia");
                final int year = data.getInt("year");
                for (int elements = items.length(), size = 0; size < elements; ++size) {
                    final LabelBean labelBean = new LabelBean();
                    final JSONObject json = (JSONObject)items.get(size);
                    labelBean.setCount(year);
                    labelBean.setIndex(json.getInt("month"));
                    labelBean.setLabel(json.getString("hd"));
                    labelBean.setSummary(json.getString("work"));
                    list.add(labelBean);
                }
            }
        }
        catch (Exception e3) {
            e3.printStackTrace();
        }
        return list;
    }

    /**
     * On failure the bean keeps whatever fields were set before it, e.g. only the title.
     */
    public static NameBean loadArticle(final Context context, final String path) {
        final NameBean info = new NameBean();
        try {
            final JSONObject data = new JSONObject(readAsset(context, path));
            info.setName(data.getString("title"));
            info.setAlias(data.getString("url"));
            info.setNote(data.getString("content"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private static String readAsset(final Context context, final String path) throws IOException {
        return StreamUtil.readStream(context.getAssets().open(path));
    }
}
