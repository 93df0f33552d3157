/*
 * One-shot layout callback: after the first layout pass it places the hue and color cursors, then
 * unregisters itself so later layouts leave them alone.
 */
package com.ixtevio.calendar.activity;

import android.view.View;
import android.view.ViewTreeObserver;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
 	private final View view;
 	final ColorPickerDialog owner;

 	LayoutListener(ColorPickerDialog owner, View view) {
		this.owner = owner;
		this.view = view;
	}

 	@Override
 	public final void onGlobalLayout() {
 		owner.positionHueCursor();
 		owner.positionColorCursor();
 		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
 	}
}
