/*
 * Shows two lists of widget font color rows with their current colors, plus a back button that
 * closes the screen. onCreate finds the title views, section titles and both row containers, and
 * onResume reapplies theme styling and then fills every row. Each row gets its label from
 * R.array.widget_month_font_color by position, a swatch showing the color stored in AppPreferences
 * under that position's key or the resource default, and a click listener holding the row index.
 * The first list uses widgetFontColorKeys with firstPaletteColor and the second uses
 * monthFontColorKeys with secondPaletteColor.
 */
package com.ixtevio.calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.StatsAgent;
import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.WidgetConfig;

public class FontColorSetting extends BaseActivity implements View.OnClickListener
{
	View backButton;
	TextView titleText;
	RelativeLayout titleBar;
	LinearLayout rootLayout;
	
	LinearLayout primaryColorList;
	LinearLayout secondaryColorList;
	
	TextView firstSectionTitle;
	TextView secondSectionTitle;
	
	final Intent refreshIntent = new Intent("com.ixtevio.calendar.REFRESH");
	
	/**
	 * Row labels indexed by row position in both lists, so the array needs at least as many
	 * entries as the longer list has rows.
	 */
	String[] itemLabels;

	@Override
	public void onClick(View view)
	{
		// The base class sees the click first; here only the back button is acted on, by finishing
		// the activity.
		super.onClick(view);
		
		switch(view.getId())
		{
			case R.id.LeftBtn:
			{
				this.finish();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font_color_setting);
		
		this.itemLabels = this.getResources().getStringArray(R.array.widget_month_font_color);
		
		this.rootLayout = (LinearLayout) this.findViewById(R.id.titleHead);
		
		this.titleBar = (RelativeLayout) this.findViewById(R.id.toplayout);
		this.titleText = (TextView) this.findViewById(R.id.content);
		this.backButton = this.findViewById(R.id.LeftBtn);
		
		this.firstSectionTitle = (TextView) this.findViewById(R.id.widget_font_color_mode_title);
		this.secondSectionTitle = (TextView) this.findViewById(R.id.widget_font_color_date_title);
		this.primaryColorList = (LinearLayout) this.findViewById(R.id.widget_font_color_mode_local);
		this.secondaryColorList = (LinearLayout) this.findViewById(R.id.widget_font_color_date_local);
		this.backButton.setOnClickListener(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		
		StatsAgent.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		//动态修改主题
		this.rootLayout.setBackgroundDrawable(this.getThemeDrawable(R.drawable.ic_bg_top_thisweek));
		
		this.titleBar.setBackgroundColor(this.mThemeColor);
		this.titleText.setTextColor(getThemeColorStateList(R.color.tab_text));
		this.backButton.setBackgroundDrawable(getThemeDrawable(R.drawable.tabbutton));
		
		this.firstSectionTitle.setTextColor(getThemeColorStateList(R.color.widget_font_color_title_text_color));
		this.secondSectionTitle.setTextColor(getThemeColorStateList(R.color.widget_font_color_title_text_color));
		this.firstSectionTitle.setBackgroundDrawable(this.getThemeDrawable(R.drawable.widget_font_color_section_title_bg));
		this.secondSectionTitle.setBackgroundDrawable(this.getThemeDrawable(R.drawable.widget_font_color_section_title_bg));
		
		// Row i of the first list uses key widgetFontColorKeys[i] and default
		// widgetFontColorIds[i], so both arrays need an entry for each row.
		for(int i=0;i<this.primaryColorList.getChildCount();i++)
		{
			final LinearLayout listItem = (LinearLayout) this.primaryColorList.getChildAt(i);
			final TextView itemTitle = (TextView) listItem.findViewById(R.id.item_sub_title);
			itemTitle.setText(this.itemLabels[i]);
			itemTitle.setTextColor(this.getThemeColorStateList(R.color.text_font));
			listItem.findViewById(R.id.item_divider).setBackgroundDrawable(this.getThemeDrawable(R.drawable.poplistview_horizontal_divider));
			final View colorView = listItem.findViewById(R.id.selected_color_value);
			colorView.setBackgroundColor(AppPreferences.getInstance().getInt(WidgetConfig.widgetFontColorKeys[i], firstPaletteColor(i)));
			
			// The listener receives this activity and the row index, which selects that row's key
			// and default color.
			listItem.setOnClickListener(new FirstPaletteClickListener(FontColorSetting.this,i));
			
			//隐藏最后一行的分割线
			if(i==this.primaryColorList.getChildCount()-1)
			{
				listItem.findViewById(R.id.item_divider).setVisibility(View.GONE);
			}
		}
		
		// The second list reuses the same labels by position but reads monthFontColorKeys[i], with
		// defaults from monthFontColorIds[i].
		for(int i=0;i<this.secondaryColorList.getChildCount();i++)
		{
			final LinearLayout listItem = (LinearLayout) this.secondaryColorList.getChildAt(i);
			final TextView itemTitle = (TextView) listItem.findViewById(R.id.item_sub_title);
			itemTitle.setText(this.itemLabels[i]);
			itemTitle.setTextColor(this.getThemeColorStateList(R.color.text_font));
			listItem.findViewById(R.id.item_divider).setBackgroundDrawable(this.getThemeDrawable(R.drawable.poplistview_horizontal_divider));
			final View colorView = listItem.findViewById(R.id.selected_color_value);
			colorView.setBackgroundColor(AppPreferences.getInstance().getInt(WidgetConfig.monthFontColorKeys[i], secondPaletteColor(i)));
			
			listItem.setOnClickListener(new SecondPaletteClickListener(FontColorSetting.this,i));
			
			//隐藏最后一行的分割线
			if(i==this.secondaryColorList.getChildCount()-1)
			{
				listItem.findViewById(R.id.item_divider).setVisibility(View.GONE);
			}
		}
		
		this.titleText.setText(this.getString(R.string.widget_font_color_setting));
		
		StatsAgent.onResume(this);
	}
	
	// 保存所选颜色并提交
	static void saveColor(String key, int color)
	{
		// A color saved under a key that onResume reads replaces that row's resource default from
		// the next resume on.
		AppPreferences.getInstance().putInt(key, color);
		AppPreferences.getInstance().commit();
	}
	
	/**
	 * Default color for a row of the first list, resolved from the color resource at that
	 * position.
	 */
	final int firstPaletteColor(final int position)
	{
		return this.getColorInt(WidgetConfig.widgetFontColorIds[position]);
	}
	
	/**
	 * Default color for a row of the second list, resolved the same way from monthFontColorIds.
	 */
	final int secondPaletteColor(final int position)
	{
		return this.getColorInt(WidgetConfig.monthFontColorIds[position]);
	}
}
