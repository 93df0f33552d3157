/*
 * Caches one music row's child views and a reusable title buffer; AlarmMusicAdapter.newView stores
 * it as the row's tag and bindView reads it back.
 */
package com.ixtevio.calendar.activity;

import android.database.CharArrayBuffer;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

final class MusicItemHolder {
	TextView titleView;
	TextView durationView;
	RadioButton checkBox;
	ImageView iconView;
	CharArrayBuffer titleBuffer;
	char titleChars[];

	final AlarmMusicAdapter owner;

	MusicItemHolder(AlarmMusicAdapter owner) {
		this.owner = owner;
	}
}
