/*
 * Shows one holiday's name and note. onCreate loads a NameBean from the asset path passed in the
 * jsonPath extra and looks up the views, and onResume applies the theme and fills in the text each
 * time the screen comes back.
 */
package com.ixtevio.calendar.activity;

import com.ixtevio.calendar.R;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.StatsAgent;
import com.ixtevio.calendar.bean.NameBean;
import com.ixtevio.calendar.util.JsonAssetLoader;

/**
 * 节日详情
 */
public class HolidayDetailActivity extends BaseActivity {
	/** 整体界面 */
	LinearLayout rootLayout;
	/** 主界面 */
	RelativeLayout contentLayout;
	/** 标题 */
	TextView titleView;
	/** 名称 */
	TextView primaryText;
	/** 内容 */
	TextView secondaryText;
	/** 节日 */
	NameBean holiday;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_festival_detail);
		// The jsonPath extra is required: HolidayListActivity puts the tapped row's file path
		// there. getExtras is dereferenced directly, so starting this screen with no extras
		// throws.
		holiday = JsonAssetLoader.loadArticle(this, getIntent().getExtras()
				.getString("jsonPath"));
		rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
		contentLayout = (RelativeLayout) findViewById(R.id.content);
		titleView = (TextView) findViewById(R.id.title);
		primaryText = (TextView) findViewById(R.id.primarytext);
		secondaryText = (TextView) findViewById(R.id.secondarytext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		rootLayout.setBackgroundDrawable(getThemeDrawable(R.drawable.bg_mould));
		contentLayout.setBackgroundColor(mThemeColor);
		titleView.setTextColor(getThemeColorStateList(R.color.huang_0_huang_a));
		secondaryText.setTextColor(getThemeColorStateList(R.color.qiu_szi_qiu));
		// holiday must already have been loaded by onCreate. The text is set here rather than
		// there, so it is refreshed on every resume along with the theme colors.
		primaryText.setText(holiday.getName());
		secondaryText.setText(holiday.getNote());
		titleView.setText(getString(R.string.rili_festival_detail));
		StatsAgent.onResume(this);
	}

}
