/*
 * TabHost that keeps a running count of tabs added through it and passes tab adds and tab
 * selection straight to the platform implementation.
 */
package com.ixtevio.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

public class AnimationTabHost extends TabHost {

	private int tabCount;

	public AnimationTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addTab(TabSpec tabSpec) {
		tabCount++;
		super.addTab(tabSpec);
	}

	public void setCurrentTab(int index) {
		super.setCurrentTab(index);
	}
}
