/*
 * Lets the user choose an alarm ringtone from the device's music. It queries MediaStore audio rows
 * that have IS_MUSIC set, normally in the background through queryHandler. Tapping a row plays
 * that track on the alarm stream and marks it selected. OK stores its content URI under
 * alarm_settings_rings_uri, the key ActSettings reads. Playback stops when another row is tapped
 * and when the screen pauses.
 */
package com.ixtevio.calendar.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;

import java.io.IOException;

/**
 * 提醒铃声：列出手机里的音乐，点一首试听并选中，确定后存为提醒铃声。
 */
public class AlarmMusicPicker extends BaseActivity implements AdapterView.OnItemClickListener {
	static final String[] COLUMNS = { "_id", "title", "duration" };
	static final Uri MUSIC_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	/**
	 * -1 means nothing is selected. OK saves only ids of 0 or more.
	 */
	long selectedMusicId = -1;
	long playingMusicId = -1;
	int sortMode;
	Cursor musicCursor;
	AlarmMusicAdapter musicAdapter;
	ListView musicListView;
	Parcelable listState;
	boolean listHadFocus;
	AlarmMusicQueryHandler queryHandler;
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_picker);
		// Only a saved URI under the external music URI yields a preselected id. An empty or
		// foreign URI leaves -1.
		String ring = AppPreferences.getInstance().getString("alarm_settings_rings_uri", "");
		if (ring.startsWith(MUSIC_URI.toString() + "/"))
			selectedMusicId = ContentUris.parseId(Uri.parse(ring));
		musicListView = (ListView) findViewById(R.id.music_list);
		musicAdapter = new AlarmMusicAdapter(this, this, musicListView, new String[0], new int[0]);
		musicListView.setAdapter(musicAdapter);
		musicListView.setOnItemClickListener(this);
		findViewById(R.id.music_ok).setOnClickListener(this);
		findViewById(R.id.music_cancel).setOnClickListener(this);
		queryHandler = new AlarmMusicQueryHandler(this, this);
		queryMusic(false, null);
	}

	/** 同步查询时返回游标；否则交给 queryHandler 在后台查询，返回 null。 */
	Cursor queryMusic(boolean sync, String filter) {
		String where = MediaStore.Audio.Media.IS_MUSIC + " != 0";
		String[] args = null;
		// A non-empty filter adds a title substring match. The % wildcards go into the bound
		// argument, not the SQL text.
		if (filter != null && filter.length() > 0) {
			where += " AND title LIKE ?";
			args = new String[] { "%" + filter + "%" };
		}
		if (sync)
			return getContentResolver().query(MUSIC_URI, COLUMNS, where, args, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
		setProgressBarIndeterminateVisibility(true);
		queryHandler.startQuery(0, null, MUSIC_URI, COLUMNS, where, args, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
		return null;
	}

	/** 新游标到来后把列表滚到已选的铃声。 */
	void updateSelection() {
		if (musicCursor == null)
			return;
		// Walks forward until moveToPosition fails past the end. With duplicates the last match
		// wins, and no match leaves the list position unchanged.
		for (int i = 0; musicCursor.moveToPosition(i); i++)
			if (musicCursor.getLong(0) == selectedMusicId)
				musicListView.setSelection(i);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedMusicId = id;
		// Releases any previous player before creating the next, so only one track plays.
		stopPlaying();
		player = new MediaPlayer();
		try {
			player.setDataSource(this, ContentUris.withAppendedId(MUSIC_URI, id));
			player.setAudioStreamType(AudioManager.STREAM_ALARM);
			// prepare blocks until the track is ready to play.
			player.prepare();
			player.start();
			playingMusicId = id;
		} catch (IOException e) {
			// On a read failure the row stays selected, but nothing plays and playingMusicId is
			// -1.
			stopPlaying();
		}
		// Redraws the rows after the selection and playing ids change.
		musicAdapter.notifyDataSetChanged();
	}

	void stopPlaying() {
		if (player != null)
			player.release();
		player = null;
		// Both stopping and failed starts leave no playing id.
		playingMusicId = -1;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.music_ok && selectedMusicId >= 0)
			AppPreferences.getInstance().putString("alarm_settings_rings_uri",
					ContentUris.withAppendedId(MUSIC_URI, selectedMusicId).toString()).commit();
		if (view.getId() == R.id.music_ok || view.getId() == R.id.music_cancel)
			finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopPlaying();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		musicAdapter.changeCursor(null);
	}
}
