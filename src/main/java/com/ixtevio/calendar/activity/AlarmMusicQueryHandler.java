/*
 * Installs the finished music query in the picker's adapter, drops the empty placeholder and hides
 * the spinner.
 */
package com.ixtevio.calendar.activity;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;

final class AlarmMusicQueryHandler extends AsyncQueryHandler {
	final AlarmMusicPicker picker;

	public AlarmMusicQueryHandler(AlarmMusicPicker picker, Context context) {
		super(context.getContentResolver());
		this.picker = picker;
	}

	protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
		if (!picker.isFinishing()) {
			picker.musicAdapter.setShowEmptyItem(false);
			picker.musicAdapter.changeCursor(cursor);
			picker.setProgressBarIndeterminateVisibility(false);
			// A saved list state is restored once, with focus if the list had it, and then cleared
			// so later results do not restore it again.
			if (picker.listState != null) {
				picker.musicListView.onRestoreInstanceState(picker.listState);
				if (picker.listHadFocus)
					picker.musicListView.requestFocus();
				picker.listHadFocus = false;
				picker.listState = null;
			}
		} else {
			// A finishing picker never adopts the cursor, so it is closed here.
			cursor.close();
		}
	}
}
