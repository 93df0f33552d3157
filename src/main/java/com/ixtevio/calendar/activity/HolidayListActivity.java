/*
 * Shows solar and lunar holiday lists as two swipeable pages, each filled from a JSON asset
 * through HolidayListAdapter. onCreate scales an indicator bitmap taken from the theme package to
 * half the screen width and positions it. The page-change listener then slides that indicator
 * between tab positions. Tapping a row puts that row's file path into the jsonPath extra and opens
 * HolidayDetailActivity, while onResume reapplies theme drawables and colors.
 */
package com.ixtevio.calendar.activity;

import com.ixtevio.calendar.R;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.StatsAgent;
import com.ixtevio.calendar.bean.StringBean;
import com.ixtevio.calendar.dataBaseAdapter.HolidayListAdapter;
import com.ixtevio.calendar.dataBaseAdapter.MyPagerAdapter;
import com.ixtevio.calendar.util.JsonAssetLoader;
import com.ixtevio.calendar.util.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *节日列表界面
 */
public class HolidayListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/** 整体界面 */
	LinearLayout rootLayout;
	/** 主界面 */
	RelativeLayout contentLayout;
	/** 标题 */
	TextView titleView;
	/** 阳历按钮 */
	TextView yangliTab;
	/** 图标 */
	ImageView iconView;
	/** 农历按钮 */
	TextView nongliTab;
	/** 阳历节日列表 */
	ListView yangliList;
	/** 农历节日列表 */
	ListView nongliList;
	/** 阳历节日适配器 */
	HolidayListAdapter yangliAdapter;
	/** 农历节日适配器 */
	HolidayListAdapter nongliAdapter;
	/** 阳历节日数据 */
	ArrayList<StringBean> yangliItems;
	/** 农历节日数据 */
	ArrayList<StringBean> nongliItems;
	/** 当前显示页面 */
	int currentPage = 0;
	/** 页面指示器 */
	ImageView indicator;
	/** 页面指示器背景 */
	private ImageView indicatorBackground;
	/** 页面指示器宽度 */
	int bannerWidth;
	/** 指示器位移矩阵 */
	Matrix imageMatrix;
	/** 页面 */
	ViewPager pager;
	/** 页面资源 */
	private List<View> pages;
	/** 偏移量 */
	int offset = 0;
	/**
	 * Created in onCreate and reused for every row tap; onItemClick also rebuilds it if it is
	 * null.
	 */
	private Intent intent;
	/**
	 * Created on the first row tap and then reused, so each tap overwrites the single jsonPath
	 * key.
	 */
	Bundle extras;
	/** 图片 */
	Bitmap bannerBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_festival_list);
		intent = new Intent();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// The indicator image is read from the current theme package rather than this app's own
		// resources, using the id that R.drawable.viewpager_indicator maps to there.
		Resources themeResources = ResourceLoader.getResourcesForPackage(
				themePackageName, this);
		int indicatorId = ResourceLoader.getResourceIdFromPackage(
				R.drawable.viewpager_indicator, themePackageName, this);

		bannerBitmap = BitmapFactory.decodeResource(themeResources, indicatorId);
		// Scaled to exactly half the screen width, one slot per tab, with its height taken from
		// top_indicator_height.
		bannerBitmap = Bitmap.createScaledBitmap(bannerBitmap, screenW / 2,
				getResources().getDimensionPixelSize(R.dimen.top_indicator_height),
				true);
		bannerWidth = bannerBitmap.getWidth();
		// Since the bitmap width equals screenW / 2, offset comes out 0 here: screenW 1080 gives
		// bannerWidth 540 and offset (540 - 540) / 2 = 0. The formula centers the indicator within
		// its half of the screen.
		offset = ((screenW / 2) - bannerWidth) / 2;
		imageMatrix = new Matrix();
		// Shifts the indicator right by offset so that it starts under the first tab.
		imageMatrix.postTranslate(offset, 0);
		// 实例化控件
		pager = (ViewPager) findViewById(R.id.viewpager);
		// ___实例化页面列表
		pages = new ArrayList<View>();
		// ______________加载页面
		LayoutInflater inflater = getLayoutInflater();
		// Page order matters: index 0 is the solar list and index 1 is the lunar list. This
		// matches the indexes given to HolidayTabClickListener and the pages.get lookups below.
		pages.add(inflater.inflate(R.layout.view_festival_solar, null));
		pages.add(inflater.inflate(R.layout.view_festival_lunar, null));
		// _______________加载adapter
		pager.setAdapter(new MyPagerAdapter(pages));
		// 设置当前页码为第一页
		pager.setCurrentItem(0);
		// ____设置监听器
		pager.setOnPageChangeListener(new MyOnPageChangeListener());
		rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
		contentLayout = (RelativeLayout) findViewById(R.id.content);
		titleView = (TextView) findViewById(R.id.title);
		yangliTab = (TextView) findViewById(R.id.yangli_tab);
		iconView = (ImageView) findViewById(R.id.drapdown_icon);
		nongliTab = (TextView) findViewById(R.id.nongli_tab);
		indicator = (ImageView) findViewById(R.id.viewpager_indicator);
		indicatorBackground = (ImageView) findViewById(R.id.viewpager_indicator_bg);
		// The lists live inside the inflated pages, not in the activity layout, so each one is
		// found through its own page view.
		yangliList = (ListView) pages.get(0).findViewById(
				R.id.view_yangli_list);
		nongliList = (ListView) pages.get(1).findViewById(
				R.id.view_nongli_list);
		yangliTab.setOnClickListener(new HolidayTabClickListener(this, 0));
		nongliTab.setOnClickListener(new HolidayTabClickListener(this, 1));
		yangliList.setOnItemClickListener(this);
		nongliList.setOnItemClickListener(this);
		indicator.setImageMatrix(imageMatrix);
		indicator.setImageBitmap(bannerBitmap);
		// 填充
		yangliItems = JsonAssetLoader.loadEventList(this, "jieri/yangli.json");
		nongliItems = JsonAssetLoader.loadEventList(this, "jieri/nongli.json");
		yangliAdapter = new HolidayListAdapter(mContext, yangliItems);
		nongliAdapter = new HolidayListAdapter(mContext, nongliItems);
		yangliList.setAdapter(yangliAdapter);
		nongliList.setAdapter(nongliAdapter);
	}

	// 页面切换时移动指示器
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * These are computed once, when the listener is constructed, from offset and bannerWidth.
		 * The listener must therefore be created after those fields are set in onCreate. For
		 * example, offset 0 and bannerWidth 540 give oneTab = 540 and twoTabs = 1080.
		 */
		int oneTab = (offset * 2 + bannerWidth);
		int twoTabs = oneTab * 2;

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int page) {
			// Picks the start and end x from the page being left (currentPage) and the page just
			// chosen. Each TranslateAnimation takes fromX, toX, fromY and toY, with y kept at 0.
			Animation animation = null;
			switch (page) {
			case 0:
				if (currentPage == 1) {
					// Returning to the first tab: with offset 0 and bannerWidth 540, the indicator
					// slides from x 540 back to 0.
					animation = new TranslateAnimation(oneTab, 0, 0, 0);
				} else if (currentPage == 2) {
					animation = new TranslateAnimation(twoTabs, 0, 0, 0);
				}
				break;
			case 1:
				if (currentPage == 0) {
					// Leaving the first tab starts from offset, the matrix shift applied in
					// onCreate. With offset 0 and bannerWidth 540, this slides from 0 to 540.
					animation = new TranslateAnimation(offset, oneTab, 0, 0);
				} else if (currentPage == 2) {
					animation = new TranslateAnimation(twoTabs, oneTab, 0, 0);
				}
				break;
			case 2:
				if (currentPage == 0) {
					animation = new TranslateAnimation(offset, twoTabs, 0, 0);
				} else if (currentPage == 1) {
					animation = new TranslateAnimation(oneTab, twoTabs, 0, 0);
				}
				break;
			}
			// Recorded before the animation starts, so the next selection knows where the
			// indicator currently sits.
			currentPage = page;
			// A view animation does not move the view itself. Fill-after keeps the indicator drawn
			// at its end position once the 300 ms run finishes, and the next animation restarts
			// from an explicit from value.
			animation.setFillAfter(true);
			animation.setDuration(300);
			indicator.startAnimation(animation);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (extras == null) {
			extras = new Bundle();
		}
		if (intent == null) {
			intent = new Intent();
		}
		// The list is identified by its view id, and position indexes the data list behind that
		// list's adapter. The getFile value is what HolidayDetailActivity loads as jsonPath.
		switch (parent.getId()) {
		case R.id.view_yangli_list:
			extras.putString("jsonPath",
					yangliItems.get(position).getFile());
			break;
		case R.id.view_nongli_list:
			extras.putString("jsonPath",
					nongliItems.get(position).getFile());
			break;
		}
		// Adds the bundle's jsonPath to the reused Intent, replacing the previous tap's value
		// under the same key.
		intent.putExtras(extras);
		intent.setClass(this, HolidayDetailActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Theme drawables and colors are fetched again from the base class on every resume rather
		// than once in onCreate.
		rootLayout.setBackgroundDrawable(getThemeDrawable(R.drawable.bg_mould));
		contentLayout.setBackgroundColor(mThemeColor);
		titleView.setTextColor(getThemeColorStateList(R.color.huang_0_huang_a));
		// The indicator background uses the same theme drawable as the moving indicator bitmap.
		indicatorBackground.setBackgroundDrawable(getThemeDrawable(
				R.drawable.viewpager_indicator));
		yangliTab.setTextColor(getThemeColorStateList(R.color.text_tab));
		iconView.setImageDrawable(getThemeDrawable(
				R.drawable.top_bar_icon));
		nongliTab.setTextColor(getThemeColorStateList(R.color.text_tab));
		// Each list gets its own divider from the theme drawable.
		yangliList.setDivider(getThemeDrawable(R.drawable.divider));
		nongliList.setDivider(getThemeDrawable(R.drawable.divider));
		titleView.setText(getString(R.string.rili_menu_festival));
		StatsAgent.onResume(this);
	}

}
