package com.ixtevio.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CircleViewGroup extends ViewGroup {

	public CircleViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		// Children fill rows of three squares, each width/3 wide. With a width of 300, child 4
		// gets (100, 100, 200, 200).
		int i = getWidth() / 3;
		int j = 0;
		while (j < getChildCount()) {
			int k = j % 3;
			int m = j / 3;
			getChildAt(j).layout(k * i, m * i, (k + 1) * i, (m + 1) * i);
			j++;
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int j = MeasureSpec.getSize(widthMeasureSpec);
		int k = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(j, k);
		
		for (int m = 0;; m++) {
			if (m >= getChildCount()) {
				return;
			}
			getChildAt(m).measure((int) (getWidth() / 2.5),
					(int) (getWidth() / 2.5));
		}
	}
}
