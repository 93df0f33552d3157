package com.ixtevio.calendar.activity;

import android.content.Context;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.TimeFormatter;

/**
 * Binds music rows. The radio marks selectedMusicId and the play icon marks playingMusicId.
 */
final class AlarmMusicAdapter extends SimpleCursorAdapter implements SectionIndexer {
	/**
	 * While true, isEmpty reports false, which keeps the empty view hidden until the first query
	 * result arrives.
	 */
	private boolean showEmptyItem = true;
	private int idColumn;
	private int titleColumn;
	private int durationColumn;

	private AlphabetIndexer indexer;
	private int lastKey;

	final ListView listView;
	final AlarmMusicPicker picker;

	AlarmMusicAdapter(AlarmMusicPicker alarmmusicpicker, Context context,
			ListView listview, String[] from, int[] to) {
		super(context, R.layout.music_alarm_list_item, null, from, to);
		picker = alarmmusicpicker;
		listView = listview;
	}

	public final void setShowEmptyItem(boolean flag) {
		showEmptyItem = flag;
	}

	public final void bindView(View view, Context context, Cursor cursor) {
		MusicItemHolder musicitemholder = (MusicItemHolder) view.getTag();
		// Copies into the holder's reusable buffer instead of building a String on each bind.
		cursor.copyStringToBuffer(titleColumn, musicitemholder.titleBuffer);
		musicitemholder.titleView.setText(musicitemholder.titleBuffer.data, 0,
				musicitemholder.titleBuffer.sizeCopied);
		// Duration is in milliseconds: 2500 becomes 2 seconds, and anything under 1000 becomes 0
		// and shows blank.
		int i = cursor.getInt(durationColumn) / 1000;
		if (i == 0) {
			musicitemholder.durationView.setText("");
		} else {
			musicitemholder.durationView.setText(TimeFormatter
					.formatDuration(context, i));
		}
		long l = cursor.getLong(idColumn);
		musicitemholder.checkBox.setChecked(l == picker.selectedMusicId);
		ImageView imageview = musicitemholder.iconView;
		if (l == picker.playingMusicId) {
			imageview.setImageResource(R.drawable.ic_play);
			imageview.setVisibility(View.VISIBLE);
		} else {
			imageview.setVisibility(View.GONE);
		}
	}

	/**
	 * Column indexes are re-read for every cursor. The section indexer is reused only while
	 * sortMode is unchanged and is rebuilt otherwise.
	 */
	public final void changeCursor(Cursor cursor) {
		super.changeCursor(cursor);
		picker.musicCursor = cursor;
		if (cursor != null) {
			idColumn = cursor.getColumnIndex("_id");
			titleColumn = cursor.getColumnIndex("title");
			durationColumn = cursor.getColumnIndex("duration");
			if (lastKey == picker.sortMode && indexer != null) {
				indexer.setCursor(cursor);
			} else {
				lastKey = picker.sortMode;
				AlphabetIndexer i;
				int j = titleColumn;
				int k = lastKey;
				i = new AlphabetIndexer(cursor, j, picker.getResources().getString(R.string.fast_scroll_alphabet));
				indexer = i;
			}
		}

		// Called for a null cursor too.
		picker.updateSelection();
	}

	/**
	 * With no cursor every section maps to position 0.
	 */
	public final int getPositionForSection(int i) {
		Cursor cursor = getCursor();
		if (cursor == null) {
			return 0;
		} else {
			return indexer.getPositionForSection(i);
		}
	}

	public final int getSectionForPosition(int i) {
		return 0;
	}

	public final Object[] getSections() {
		if (indexer != null)
			return indexer.getSections();
		else
			return null;
	}

	public final boolean isEmpty() {
		if (showEmptyItem)
			return false;
		else
			return super.isEmpty();
	}

	public final View newView(Context context, Cursor cursor, ViewGroup viewgroup) {
		View view = super.newView(context, cursor, viewgroup);
		MusicItemHolder holder = new MusicItemHolder(this);

		holder.titleView = (TextView) view.findViewById(R.id.musicTitle);
		holder.titleView.setTextColor(picker.getThemeColorStateList(R.color.alarm_music_title));

		holder.durationView = (TextView) view.findViewById(R.id.musicDuration);
		holder.durationView.setTextColor(picker
				.getThemeColorStateList(R.color.alarm_alert_normal_tue));
		holder.checkBox = (RadioButton) view.findViewById(R.id.playingIcon);
		holder.iconView = (ImageView) view.findViewById(R.id.playedIcon);

		holder.titleBuffer = new CharArrayBuffer(100);
		holder.titleChars = new char[200];

		view.setTag(holder);
		return view;
	}

	/**
	 * Filtering requeries with the typed text and runs off the UI thread.
	 */
	public final Cursor runQueryOnBackgroundThread(CharSequence charsequence) {
		return picker.queryMusic(true, charsequence.toString());
	}
}
