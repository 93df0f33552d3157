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
     * setName, setDate, setImageName and setFile. On an I/O or JSON error, the entries
     * read so far are returned.
     */
    public static ArrayList loadEventList(final Context context, final String path) {
        final ArrayList list = new ArrayList();
        try {
            final JSONArray results = new JSONObject(readAsset(context, path)).getJSONArray("list");
            for (int size = results.length(), i = 0; i < size; ++i) {
                final StringBean data = new StringBean();
                final JSONObject object = (JSONObject)results.get(i);
                data.setName(object.getString("name"));
                data.setDate(object.getString("date"));
                data.setImageName(object.getString("imgname"));
                data.setFile(object.getString("file"));
                list.add(data);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads every file under assets/fangjia; each needs an int "year" and a "fangjia" array. The
     * year goes to setYear and the month to setMonth. Any failure stops all remaining files but
     * keeps the items already added.
     */
    public static List loadFangjiaList(final Context context) {
        final List list = new ArrayList();
        try {
            final String[] fileNames = context.getAssets().list("fangjia");
            for (final String path : fileNames) {
                final JSONObject data = new JSONObject(readAsset(context, "fangjia/" + path));
                final JSONArray items = data.getJSONArray("fangjia");
                final int year = data.getInt("year");
                for (int count = items.length(), i = 0; i < count; ++i) {
                    final LabelBean labelBean = new LabelBean();
                    final JSONObject json = (JSONObject)items.get(i);
                    labelBean.setYear(year);
                    labelBean.setMonth(json.getInt("month"));
                    labelBean.setRestDays(json.getString("hd"));
                    labelBean.setWorkDays(json.getString("work"));
                    list.add(labelBean);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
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
