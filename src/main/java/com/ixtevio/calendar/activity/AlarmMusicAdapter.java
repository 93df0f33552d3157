/*
 * Binds a cursor of music rows to alarm picker list items and supplies alphabet fast-scroll
 * sections built from the title column. newView inflates each row and stores a MusicItemHolder as
 * the view's tag, and bindView reads that holder to fill in the title, duration, selection and
 * playing icon. Every new cursor passes through changeCursor, which hands it to the picker,
 * refreshes the column indexes and the indexer, and then asks the picker to update its selection.
 * Filtering reruns the picker's music query off the main thread.
 */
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

final class AlarmMusicAdapter extends SimpleCursorAdapter implements SectionIndexer {
	/**
	 * While true, isEmpty reports false even with no rows; AlarmMusicQueryHandler clears it once a
	 * query returns.
	 */
	private boolean showEmptyItem = true;
	private int idColumn;
	private int titleColumn;
	private int durationColumn;

	private AlphabetIndexer indexer;
	/**
	 * The sort mode the current indexer was built for; a change in the picker's sort mode forces a
	 * new AlphabetIndexer.
	 */
	private int indexedSortMode;

	final ListView listView;
	final AlarmMusicPicker picker;

	AlarmMusicAdapter(AlarmMusicPicker picker, Context context,
			ListView listView, String[] from, int[] to) {
		super(context, R.layout.music_alarm_list_item, null, from, to);
		this.picker = picker;
		this.listView = listView;
	}

	public final void setShowEmptyItem(boolean showEmptyItem) {
		this.showEmptyItem = showEmptyItem;
	}

	public final void bindView(View view, Context context, Cursor cursor) {
		MusicItemHolder holder = (MusicItemHolder) view.getTag();
		// The title is copied into the holder's reusable buffer, so binding a row does not create
		// a new String.
		cursor.copyStringToBuffer(titleColumn, holder.titleBuffer);
		holder.titleView.setText(holder.titleBuffer.data, 0,
				holder.titleBuffer.sizeCopied);
		// Duration is stored in milliseconds: 90500 gives 90 seconds, and anything under 1000
		// gives 0 and an empty label.
		int seconds = cursor.getInt(durationColumn) / 1000;
		if (seconds == 0) {
			holder.durationView.setText("");
		} else {
			holder.durationView.setText(TimeFormatter
					.formatDuration(context, seconds));
		}
		long musicId = cursor.getLong(idColumn);
		// The radio button is on only for the row whose _id equals the picker's selected id, and
		// the play icon likewise shows only for the playing id.
		holder.checkBox.setChecked(musicId == picker.selectedMusicId);
		ImageView iconView = holder.iconView;
		if (musicId == picker.playingMusicId) {
			iconView.setImageResource(R.drawable.ic_play);
			iconView.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.GONE);
		}
	}

	public final void changeCursor(Cursor cursor) {
		super.changeCursor(cursor);
		picker.musicCursor = cursor;
		if (cursor != null) {
			idColumn = cursor.getColumnIndex("_id");
			titleColumn = cursor.getColumnIndex("title");
			durationColumn = cursor.getColumnIndex("duration");
			// An unchanged sort mode reuses the indexer with the new cursor; otherwise the indexer
			// is rebuilt over the title column, using the alphabet from resources.
			if (indexedSortMode == picker.sortMode && indexer != null) {
				indexer.setCursor(cursor);
			} else {
				indexedSortMode = picker.sortMode;
				indexer = new AlphabetIndexer(cursor, titleColumn, picker.getResources().getString(R.string.fast_scroll_alphabet));
			}
		}

		picker.updateSelection();
	}

	public final int getPositionForSection(int section) {
		Cursor cursor = getCursor();
		if (cursor == null) {
			return 0;
		} else {
			return indexer.getPositionForSection(section);
		}
	}

	public final int getSectionForPosition(int position) {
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

	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = super.newView(context, cursor, parent);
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

	public final Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		return picker.queryMusic(true, constraint.toString());
	}
}
