/*
 * Computes the gap between two dates across a two-page ViewPager. Tapping the start or end text
 * records dateMode and opens one shared DatePickerDialog, whose results go to
 * MoreDateFigureHandler. Both texts start as the shared date. The difference is worked out only
 * when the second page is selected, by DateDiffUtil.formatDateDiff over the two texts.
 */
package com.ixtevio.calendar.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.dataBaseAdapter.MyPagerAdapter;
import com.ixtevio.calendar.dialog.DatePickerDialog;
import com.ixtevio.calendar.util.DateDiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期计算：第一页选起止日期，第二页显示两者相差多少。
 */
public class MoreDateFigure extends BaseActivity {
	ViewPager viewPager;
	/** 1 选开始日期，2 选结束日期 */
	int dateMode;
	TextView startDateText;
	TextView endDateText;
	TextView resultText;
	View titleBar;
	DatePickerDialog dateDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_date_figure);
		titleBar = findViewById(R.id.content);
		// Built once and reused for both fields. dateMode tells which field a pick belongs to.
		dateDialog = new DatePickerDialog(this, R.layout.date_full_picker_dialog, new MoreDateFigureHandler(this));
		List<View> pages = new ArrayList<View>();
		pages.add(getLayoutInflater().inflate(R.layout.date_figure_1, null));
		pages.add(getLayoutInflater().inflate(R.layout.date_figure_2, null));
		startDateText = (TextView) pages.get(0).findViewById(R.id.figure_start);
		endDateText = (TextView) pages.get(0).findViewById(R.id.figure_end);
		resultText = (TextView) pages.get(1).findViewById(R.id.figure_result);
		// Month and day are not zero-padded, so March 5 gives "-3-5" after the year.
		String today = year + "-" + month + "-" + day;
		startDateText.setText(today);
		endDateText.setText(today);
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.figure_pager);
		viewPager.setAdapter(new MyPagerAdapter(pages));
		viewPager.setOnPageChangeListener(new ResultPageListener());
		// 0 and 1 match the order in which the pages were added to the list.
		findViewById(R.id.figure_tab_dates).setOnClickListener(new PageClickListener(this, 0));
		findViewById(R.id.figure_tab_result).setOnClickListener(new PageClickListener(this, 1));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == startDateText || v == endDateText) {
			dateMode = v == startDateText ? 1 : 2;
			dateDialog.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		titleBar.setBackgroundColor(mThemeColor);
	}

	/** 翻到第二页时算出两日之差 */
	final class ResultPageListener extends ViewPager.SimpleOnPageChangeListener {
		@Override
		public void onPageSelected(int page) {
			// The texts are read at the moment page 1 is selected, and page 0 does nothing.
			if (page == 1)
				resultText.setText(DateDiffUtil.formatDateDiff(startDateText.getText().toString(),
						endDateText.getText().toString()));
		}
	}
}
