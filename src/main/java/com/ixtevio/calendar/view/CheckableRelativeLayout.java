/*
 * RelativeLayout that carries a checked flag and exposes it as the platform checked drawable
 * state, so state-list backgrounds can follow selection.
 */
package com.ixtevio.calendar.view;

import com.ixtevio.calendar.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

//可选中的RelativeLayout
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
	private boolean checked;
	private static final int[] CHECKED_STATE = { android.R.attr.state_checked };

	public CheckableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot for state_checked, which is merged in only while checked.
		// setChecked refreshes the drawable state only on an actual change.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE);
		}
		return drawableState;
	}
	
	@Override
	public void setChecked(boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}
	
	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
