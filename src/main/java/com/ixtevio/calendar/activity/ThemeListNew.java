/*
 * Builds one round swatch per themeColors entry inside colorContainer, and all of them share a
 * single ThemeColorSelectListener. On every resume it paints the preview area with the current
 * theme colour mThemeColor and shows the icon only on the swatch whose colour equals it.
 */
package com.ixtevio.calendar.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.view.CircleImageViews;

/**
 * 主题色：每行三个色块，点一个即存为 color_theme_key，标题栏随之预览。
 */
public class ThemeListNew extends BaseActivity {
	static int[] themeColors = { 0xff015997, 0xffd32f2f, 0xff388e3c, 0xfff57c00, 0xff7b1fa2, 0xff00838f,
			0xff5d4037, 0xffc2185b, 0xff455a64 };
	int selectedIndex = -1;
	ViewGroup colorContainer;
	RelativeLayout previewLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_main);
		previewLayout = (RelativeLayout) findViewById(R.id.content);
		colorContainer = (ViewGroup) findViewById(R.id.circleViewGroup);
		ThemeColorSelectListener listener = new ThemeColorSelectListener(this);
		for (int i = 0; i < themeColors.length; i++) {
			ThemeState state = new ThemeState(this);
			state.setIndex(themeColors[i]);
			CircleImageViews view = new CircleImageViews(this, state);
			// Ids are 65536 + i, so the third swatch gets 65538.
			view.setId(65536 + i);
			view.setClickListener(listener);
			colorContainer.addView(view);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		previewLayout.setBackgroundColor(mThemeColor);
		for (int i = 0; i < themeColors.length; i++) {
			// Child i is taken to be the swatch added for themeColors[i]. If no colour matches,
			// selectedIndex keeps its previous value.
			if (themeColors[i] == mThemeColor)
				selectedIndex = i;
			((CircleImageViews) colorContainer.getChildAt(i)).setShowIcon(themeColors[i] == mThemeColor);
		}
	}
}
