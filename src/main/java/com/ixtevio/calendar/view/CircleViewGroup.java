/*
 * Arranges children in a three-column grid of square cells, each a third of the group's width,
 * filling rows left to right.
 */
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
		int size = getWidth() / 3;
		int index = 0;
		while (index < getChildCount()) {
			// For example, child 4 lands in column 1, row 1, spanning size to 2*size on both axes.
			int column = index % 3;
			int row = index / 3;
			getChildAt(index).layout(column * size, row * size, (column + 1) * size, (row + 1) * size);
			index++;
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		
		for (int i = 0;; i++) {
			if (i >= getChildCount()) {
				return;
			}
			// Each child is measured with a value derived from the previous layout's width, so 300
			// px gives 120.
			getChildAt(i).measure((int) (getWidth() / 2.5),
					(int) (getWidth() / 2.5));
		}
	}
}
