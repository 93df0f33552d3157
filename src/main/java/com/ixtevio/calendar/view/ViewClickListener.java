/*
 * Callback interface with one method that receives the clicked view.
 */
package com.ixtevio.calendar.view;

import android.view.View;

public interface ViewClickListener {
	public void onViewClick(View view);
}
