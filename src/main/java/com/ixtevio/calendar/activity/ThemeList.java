/*
 * Lists theme packs as inflated rows and opens a theme popup for the row that is tapped. onCreate
 * inflates themeCount rows into themeContainer and makes the activity their click listener.
 * onResume fills each row's name and icon from the parallel static arrays, and shows the marker
 * only on the row whose key equals the "theme" preference. Tapping an uninstalled pack other than
 * the first opens ThemeSwitchDialog; any other tap places the popup near the row and gives it that
 * row's key.
 */
package com.ixtevio.calendar.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.ixtevio.calendar.dialog.ThemePopup;
import com.ixtevio.calendar.dialog.ThemeSwitchDialog;
import com.ixtevio.calendar.util.ThemeUtils;

//主题选择Activity：显示可用的主题包，并使用户选择需要使用的主题包
public class ThemeList extends BaseActivity
{
    LinearLayout headerLayout;
    LinearLayout themeContainer;
    RelativeLayout titleBar;
    /**
     * Limits every loop here, so only the first themeCount entries of the three arrays are used;
     * it must not exceed the length of any of them.
     */
    private static int themeCount = 2;
    /**
     * Parallel to themeIcons and themeKeys: index i of each array describes row i.
     */
    static final String[] themeNames = {
        "\u9ED8\u8BA4", "\u6DF1\u90C3\u7684\u9ED1\u8272", "\u7B80\u6D01"
    };
    static final int[] themeIcons;
    static final String[] themeKeys = {
        "default", "com.zozo.theme01", "com.zozo.theme02"
    };
    ThemePopup themeDialog;
    TextView titleText;

    public ThemeList()
    {
    }

    public void onClick(View view)
    {
        super.onClick(view);
        // Finds the clicked row's index by comparing view references.
        for(int i = 0; i < themeCount; i++)
            if(view == themeContainer.getChildAt(i))
            {
                //未安装的主题包（默认主题除外）先提示用户
                if(!ThemeUtils.isThemeInstalled(mContext, themeKeys[i]) && i != 0)
                    ThemeSwitchDialog.show(this, i);
                else
                {
                    // The X anchor is half the row's right edge, so a row whose right edge is 720
                    // gives 360. For Y, getBottom minus getHeight is the row's top, so the popup
                    // sits 80 below that top.
                    themeDialog.setPositionX(view.getRight() / 2);
                    themeDialog.setPositionY(view.getBottom() - view.getHeight() + 80);
                    themeDialog.setThemeKey(themeKeys[i]);
                    themeDialog.show();
                }
            }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130903106);
        headerLayout = (LinearLayout)findViewById(2131623936);
        themeContainer = (LinearLayout)findViewById(2131624173);
        titleBar = (RelativeLayout)findViewById(2131624048);
        titleText = (TextView)findViewById(2131624049);
        themeDialog = new ThemePopup(this, mPreferences, editor);
        for(int i = 0; i < themeCount; i++)
        {
            View view = LayoutInflater.from(this).inflate(2130903105, null);
            themeContainer.addView(view);
        }

        for(int j = 0; j < themeCount; j++)
            themeContainer.getChildAt(j).setOnClickListener(this);

    }

    protected void onPause()
    {
        super.onPause();
        AnalyticsAgent.onPause(this);
    }

    protected void onResume()
    {
        super.onResume();
        headerLayout.setBackgroundDrawable(getDrawable(2130837638));
        titleBar.setBackgroundDrawable(getDrawable(2130837701));
        titleText.setTextColor(getColorInt(2131230720));
        for(int i = 0; i < themeCount; i++)
        {
            ((TextView)themeContainer.getChildAt(i).findViewById(2131624170)).setText(themeNames[i]);
            themeContainer.getChildAt(i).findViewById(2131624171).setBackgroundResource(themeIcons[i]);
            // The stored key defaults to "default", so when nothing is saved the first row is
            // marked; 0 and 8 are View.VISIBLE and View.GONE.
            if(themeKeys[i].equals(mPreferences.getString("theme", "default")))
                themeContainer.getChildAt(i).findViewById(2131624172).setVisibility(0);
            else
                themeContainer.getChildAt(i).findViewById(2131624172).setVisibility(8);
        }

        titleText.setText(getString(2131427449));
        AnalyticsAgent.onResume(this);
    }

    /**
     * Runs once when the class loads and fills one icon id per theme key; all three entries use
     * the same id.
     */
    static 
    {
        int[] icons = new int[3];
        icons[0] = 2130837701;
        icons[1] = 2130837701;
        icons[2] = 2130837701;
        themeIcons = icons;
    }
}
