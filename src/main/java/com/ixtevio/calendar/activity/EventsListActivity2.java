/*
 * Lists events for the filter's range in a sticky-header list, with search, an add button, a
 * filter dialog and a multi-select edit mode for deletion. onResume restores the shared date,
 * reloads both event lists through EventsCursorHelper and hands them to EventsAdapter, then resets
 * search. A long press enters edit mode, where taps toggle selection and Back or deselecting the
 * last row leaves it; outside edit mode a tap opens EventDetail2 for that event. Keys other than
 * an edit-mode Back go to the parent activity hosting this screen.
 */
package com.ixtevio.calendar.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.EventsListItem;
import com.ixtevio.calendar.dataBaseAdapter.EventsAdapter;
import com.ixtevio.calendar.dialog.EventFilterDialog;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.EventsCursorHelper;
import com.ixtevio.calendar.view.headlist2.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EventsListActivity2 extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	LinearLayout rootLayout, filterBar;
	RelativeLayout headerLayout;
	ImageButton addButton, filterButton, searchButton;
	TextView titleText, searchInput;
	StickyListHeadersListView eventList;
	TextView countText, selectedCountText;
	ImageView emptyView;
	LinearLayout deleteBar;
	View cancelButton;

	/**
	 * Rows selected in edit mode; reset to 0 on entering edit mode and kept in step with each
	 * toggle in onItemClick.
	 */
	int selectedCount;
	EventsAdapter eventsAdapter;
	/**
	 * 0 lists all events, 1 one year, any other value one year and month; read from
	 * "pref_events_list_filter" with 2 as the default.
	 */
	int filterMode;
	InputMethodManager inputMethodManager;

	/**
	 * events and eventItems are filled together by EventsCursorHelper and given to the adapter as
	 * a pair; a clicked position indexes events directly.
	 */
	final LinkedList<EventsListItem> events = new LinkedList<EventsListItem>();
	List<String> eventItems = new ArrayList<String>();
	/**
	 * Reused for every detail launch, together with extras, so each tap overwrites the same
	 * "id_key" entry.
	 */
	Intent intent = new Intent();
	public boolean editMode = false;

	Handler handler = new EventsHandler(this);
	TextWatcher searchWatcher = new SearchWatcher(this);
	Bundle extras = null;

	/**
	 * At least one event shows the list and the count line; none shows only the empty view, which
	 * is also an add button.
	 */
	final void updateEmptyState() {
		if (events.size() > 0) {
			eventList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			countText.setVisibility(View.VISIBLE);
		} else {
			eventList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			countText.setVisibility(View.GONE);
		}
	}

	void reloadEvents(final int filterType) {
		// Both lists are cleared first, so repeated reloads never duplicate rows.
		events.clear();
		eventItems.clear();
		EventsCursorHelper.loadEvents(mCalendarDBAdapter, events, eventItems,
				year, month, filterType);
		updateEmptyState();
		// The adapter gets the new data and the current edit mode before notifyDataSetChanged
		// redraws; the count line is updated last so it uses the new size.
		eventsAdapter.setData(eventItems, events);
		eventsAdapter.setShowSelection(editMode);
		eventsAdapter.notifyDataSetChanged();
		updateDateTitle();
	}

	/**
	 * The count line: the filter's range (all, a year, or a year and month) and the number of
	 * events listed.
	 */
	void updateDateTitle() {
		// With filterMode 1 the range is events_year formatted with year; with 2 or any other
		// non-zero value it is events_list_date with year and month, and events.size() is appended
		// as the count.
		String range = filterMode == 0 ? getString(R.string.events_all) : filterMode == 1
				? getString(R.string.events_year, year) : getString(R.string.events_list_date, year, month);
		countText.setText(getString(R.string.events_count, range, events.size()));
	}

	public final void setEditMode(final boolean editMode) {
		this.editMode = editMode;
		// deleteBar is null until onCreate binds it, so a call before then only stores the flag.
		if (deleteBar != null) {
			if (this.editMode) {
				filterButton.setVisibility(View.GONE);
				addButton.setVisibility(View.GONE);
				searchButton.setVisibility(View.GONE);
				deleteBar.setVisibility(View.VISIBLE);
			} else {
				filterButton.setVisibility(View.VISIBLE);
				addButton.setVisibility(View.VISIBLE);
				searchButton.setVisibility(View.VISIBLE);
				deleteBar.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the delete bar asks for confirmation; DeleteConfirmListener handles the positive
		// button and NoopClickListener the negative one.
		case R.id.delete_3:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确认删除吗？");
			builder.setTitle("警告");
			builder.setPositiveButton("确定",
					new DeleteConfirmListener(EventsListActivity2.this));
			builder.setNegativeButton("取消",
					new NoopClickListener(EventsListActivity2.this));
			AlertDialog dialog = builder.create();
			dialog.show();
			break;
		case R.id.btn_empty_add:
		case R.id.btn_add_2:
			// The empty view and the add button both open AddEvent2 for a new event on the current
			// year, month and day, with request code 1 and the parent activity as the intent's
			// context.
			Intent intent = new Intent(getParent(), AddEvent2.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("is_add_event", true);
			bundle.putInt("temp_year", year);
			bundle.putInt("temp_month", month);
			bundle.putInt("temp_day", day);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_filter_2:
			// The dialog starts from the current year, month and filter mode and receives this
			// screen's handler.
			new EventFilterDialog(this, handler, year, month, filterMode)
 .show();
			break;
		// There is no break after the text is cleared, so control falls into the search case and
		// toggles the filter bar as well.
		case R.id.btn_cancel_2:
			// Clear the search text, then toggle the filter bar
			searchInput.setText(null);
		case R.id.btn_search_2:
			filterBar.setVisibility(filterBar.getVisibility() == View.GONE ? View.VISIBLE
					: View.GONE);
			// Showing the bar forces the soft keyboard up; hiding it dismisses the keyboard
			// through the search button's window token.
			if (filterBar.getVisibility() == View.VISIBLE) {
				searchButton.requestFocus();
				inputMethodManager.toggleSoftInput(
						InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				inputMethodManager.hideSoftInputFromWindow(
						searchButton.getWindowToken(), 0);
			}
			break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events_list2);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		filterMode = AppPreferences.getInstance().getInt("pref_events_list_filter", 2);
		eventsAdapter = new EventsAdapter(this);

		rootLayout = (LinearLayout) findViewById(R.id.layout_root);
		headerLayout = (RelativeLayout) findViewById(R.id.layout_header);
		filterButton = (ImageButton) findViewById(R.id.btn_filter_2);
		addButton = (ImageButton) findViewById(R.id.btn_add_2);
		searchButton = (ImageButton) findViewById(R.id.btn_search_2);
		filterBar = (LinearLayout) findViewById(R.id.layout_edit_filter_bar);
		titleText = (TextView) findViewById(R.id.tv_title);
		searchInput = (TextView) findViewById(R.id.et_filter);
		eventList = (StickyListHeadersListView) findViewById(R.id.listView);
		deleteBar = (LinearLayout) findViewById(R.id.delete_3);
		emptyView = (ImageView) findViewById(R.id.btn_empty_add);
		countText = (TextView) findViewById(R.id.tv_events_count);
		selectedCountText = (TextView) findViewById(R.id.delet_cout_3);
		cancelButton = findViewById(R.id.btn_cancel_2);

		titleText.setText(getText(R.string.label_events));
		titleText.setPadding(
				(int) getResources().getDimension(R.dimen.title_margin_left), 0, 0, 0);
		searchInput.addTextChangedListener(searchWatcher);

		filterButton.setVisibility(View.VISIBLE);
		addButton.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.VISIBLE);
		findViewById(R.id.msg_or_note_3).setVisibility(View.GONE);

		eventList.setAdapter(eventsAdapter);

		emptyView.setOnClickListener(this);
		addButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		deleteBar.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		eventList.setOnItemClickListener(this);
		eventList.setOnItemLongClickListener(this);
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// In edit mode a tap flips the row's selected flag and check background. Example: with 2
		// selected, tapping a selected row leaves 1 and shows "(1)"; tapping the last selected row
		// brings the count to 0 and leaves edit mode instead of updating the text.
		if (editMode) {
			if (events.get(position).isSelected()) {
				events.get(position).setSelected(false);
				view.setBackgroundResource(R.drawable.btn_check_off);
				--selectedCount;
			} else {
				events.get(position).setSelected(true);
				view.setBackgroundResource(R.drawable.btn_check_on);
				++selectedCount;
			}
			if (selectedCount == 0) {
				setEditMode(false);
				eventsAdapter.setShowSelection(false);
				this.eventsAdapter.notifyDataSetChanged();
			} else {
				this.selectedCountText.setText("(" + selectedCount + ")");
			}
		} else {
			// The bundle is created once and reused on later taps.
			if (extras == null) {
				extras = new Bundle();
			}
			// getId() is what goes out as "id_key", which EventDetail2 reads as the event
			// id.
			extras.putInt("id_key",
					events.get(position).getId());
			intent.putExtras(extras);
			intent.setClass(this, EventDetail2.class);
			startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// Entering edit mode clears every row's flag and the count, so no selection from an
		// earlier session carries over; a long press while already in edit mode changes nothing.
		if (!editMode) {
			Iterator<EventsListItem> i = events.iterator();
			while (i.hasNext()) {
				i.next().setSelected(false);
			}
			selectedCount = 0;
			setEditMode(true);
			eventsAdapter.setShowSelection(editMode);
			eventsAdapter.notifyDataSetChanged();
		}
		return false;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// In edit mode, Back leaves edit mode and is consumed. Every other key goes to the parent
		// activity; Back is consumed after it, so the tab screen does not count the press twice.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN && editMode) {
			setEditMode(false);
			eventsAdapter.setShowSelection(false);
			eventsAdapter.notifyDataSetChanged();
			return true;
		}
		return getParent().onKeyDown(keyCode, event) || keyCode == KeyEvent.KEYCODE_BACK;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismisses the keyboard when this screen leaves the foreground.
		inputMethodManager.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// We don't want to respond to click event
		leftClick.setClickable(false);

		// Theme resources are reapplied on each resume so a theme switch shows on return.
		rootLayout.setBackgroundDrawable(getThemeDrawable(R.drawable.content_background));
		headerLayout.setBackgroundColor(mThemeColor);
		addButton.setBackgroundDrawable(getThemeDrawable(R.drawable.btn_header));
		addButton.setImageDrawable(getThemeDrawable(R.drawable.btn_add));
		filterButton.setBackgroundDrawable(getThemeDrawable(R.drawable.btn_header));
		filterButton.setImageDrawable(getThemeDrawable(R.drawable.btn_more));
		searchButton.setBackgroundDrawable(getThemeDrawable(R.drawable.btn_header));
		searchButton.setImageDrawable(getThemeDrawable(R.drawable.btn_search));
		
		titleText.setTextColor(getThemeColorStateList(R.color.white));
		eventList.setBackgroundColor(Color.WHITE);
		emptyView.setBackgroundDrawable(getThemeDrawable(R.drawable.events_manage_bg));
		
		// Reloaded on every resume so events added, edited or deleted on other screens show. The
		// search text and bar are then reset. The month chosen in the filter comes back from the
		// application, as opening another screen resets the shared date to today.
		syncDateNoDayFromApplication();
		reloadEvents(filterMode);
		searchInput.setText(null);
		filterBar.setVisibility(View.GONE);
	}

}
