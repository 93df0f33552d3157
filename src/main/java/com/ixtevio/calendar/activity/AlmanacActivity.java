/*
 * Shows almanac rows for a chosen date range and filter. onCreate builds the views, sets the range
 * to the current month and sets up the dropdown pickers and list adapter. onResume reapplies theme
 * drawables and colours, then runs queryAlmanac. queryAlmanac reads every row whose date falls in
 * the range and keeps those whose item column contains the selected item index. The two selection
 * indexes are static, so they are shared by all instances and survive the activity being
 * recreated.
 */
package com.ixtevio.calendar.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.TextBean;
import com.ixtevio.calendar.dataBaseAdapter.SearchResultAdapter;
import com.ixtevio.calendar.dialog.DatePickerDialog;
import com.ixtevio.calendar.dialog.DropdownPopup;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class AlmanacActivity extends BaseActivity {
    /**
     * Index into itemNames; it is also the number searched for in each row's comma-separated index
     * list.
     */
    static int selectedItemIndex = 0;
    /**
     * Index into typeNames; it decides whether column 2 or column 3 is searched.
     */
    static int selectedTypeIndex = 0;
    // Turns a yyyyMMdd value into yyyy-MM-dd.
    private static String formatDate(String text) {
        // Needs at least eight characters: a shorter value makes substring throw, and characters
        // after the eighth are dropped.
        StringBuilder sb = new StringBuilder(text.substring(0, 4));
        sb.append("-");
        sb.append(text.substring(4, 6));
        sb.append("-");
        return sb.append(text.substring(6, 8)).toString();
    }
    SQLiteDatabase database;
    DatePickerDialog dateDialog;
    SearchResultAdapter adapter;
    String[] itemNames;
    String[] typeNames;
    LinearLayout headerLayout;
    RelativeLayout contentLayout;
    TextView titleView;
    TextView startDateView;
    TextView endDateView;
    TextView firstFilterView;
    TextView secondFilterView;
    ListView resultList;
    View backButton;
    DropdownPopup firstFilterPicker;
    DropdownPopup secondFilterPicker;
    List<TextBean> results = new ArrayList<TextBean>();
    StringBuilder dateBuilder;
    Handler handler = new AlmanacHandler(this);
    /**
     * Records which date view opened the shared date dialog: 1 for the start date, 2 for the end
     * date, 0 before either is clicked.
     */
    int pickerMode = 0;
    AdapterView.OnItemClickListener firstItemClickListener = new AlmanacFirstItemClickListener(
            this);
    AdapterView.OnItemClickListener secondItemClickListener = new AlmanacSecondItemClickListener(
            this);
    /**
     * Opens a fresh database handle on each call and closes it in the finally block. Dashes are
     * stripped from both date views, so their text must be in yyyy-MM-dd form for the range to
     * match. BETWEEN includes both end dates.
     */
    final void queryAlmanac() {
        Cursor cursor = null;
        database = DatabaseManager.openDatabase();
        String rawQuerySql = "select * from huangli where date between "
                + startDateView.getText().toString().replaceAll("-", "")
                + " and "
                + endDateView.getText().toString().replaceAll("-", "");
        try {
            cursor = database.rawQuery(rawQuerySql, null);
            cursor.moveToFirst();
            if (cursor != null) {
                int rowcount = cursor.getCount();
                // Cleared before filling, so the list shows only rows from this query and not
                // those from earlier ranges or filters.
                results.clear();
                for (int i = 0; i < rowcount; i++) {
                    // Columns 2 and 3 hold comma-separated item indexes; the selected type picks which one is matched.
                    if (typeNames[selectedTypeIndex]
                            .equals(getString(R.string.jianshen))) {
                        // Commas are put around the column, so that searching ",3," finds the first
                        // and last index too and does not also match 13 or 31.
                        if (("," + cursor.getString(2) + ",").contains("," + selectedItemIndex + ",")) {
                            // Column 0 becomes the formatted date, columns 2 and 3 become the two
                            // texts, and column 1 becomes the tag.
                            TextBean bean = new TextBean();
                            bean.setName(formatDate(cursor.getString(0)));
                            bean.setPrimaryText(cursor.getString(2));
                            bean.setSecondaryText(cursor.getString(3));
                            bean.setTag(cursor.getString(1));
                            results.add(bean);
                        }
                    } else {
                        if (("," + cursor.getString(3) + ",").contains("," + selectedItemIndex + ",")) {
                            TextBean bean = new TextBean();
                            bean.setName(formatDate(cursor.getString(0)));
                            bean.setPrimaryText(cursor.getString(2));
                            bean.setSecondaryText(cursor.getString(3));
                            bean.setTag(cursor.getString(1));
                            results.add(bean);
                        }
                    }
                    // Advances the cursor by hand because the loop is bounded by the row count,
                    // not by the result of moveToNext.
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // On an error the exception is only printed, and the adapter below still receives
            // whatever rows were collected.
            e.printStackTrace();
        } finally {
            // The cursor and database are closed whether or not the query succeeded.
            cursor.close();
            database.close();
        }
        // The adapter receives the selected item and type names along with the rows, then
        // notifyDataSetChanged redraws the list.
        adapter.setFilter(itemNames[selectedItemIndex],
                typeNames[selectedTypeIndex]);
        adapter.setItems(results);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id picks the action.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.start_date:
            // The mode is set before the dialog is shown, because the same dialog and handler
            // serve both date views.
            pickerMode = 1;
            dateDialog.show();
            break;
        case R.id.end_date:
            pickerMode = 2;
            dateDialog.show();
            break;
        case R.id.first_filter:
            // Each dropdown opens anchored under the view that shows its current selection.
            firstFilterPicker.showBelow(firstFilterView);
            break;
        case R.id.second_filter:
            secondFilterPicker.showBelow(secondFilterView);
            break;
        case R.id.back:
            finish();
            break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_almanac);
        dateDialog = new DatePickerDialog(AlmanacActivity.this,
                R.layout.date_full_picker_dialog, handler);
        headerLayout = (LinearLayout) findViewById(R.id.header);
        contentLayout = (RelativeLayout) findViewById(R.id.content);
        backButton = findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        startDateView = (TextView) findViewById(R.id.start_date);
        endDateView = (TextView) findViewById(R.id.end_date);
        dateBuilder = new StringBuilder();
        // The default start is day 01 of the current year and month. Months below 10 get a leading
        // zero: month 3 gives "03", month 11 stays "11".
        dateBuilder.append(year).append("-")
                .append(month > 9 ? month : "0" + month).append("-")
                .append("01");
        startDateView.setText(dateBuilder.toString());
        dateBuilder = new StringBuilder();
        dateBuilder.append(year).append("-")
                .append(month > 9 ? month : "0" + month).append("-")
                .append(DateFormatUtil.getInstance().daysInMonth(year, month));
        endDateView.setText(dateBuilder.toString());
        firstFilterView = (TextView) findViewById(R.id.first_filter);
        secondFilterView = (TextView) findViewById(R.id.second_filter);
        resultList = (ListView) findViewById(R.id.list);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        firstFilterView.setOnClickListener(this);
        secondFilterView.setOnClickListener(this);
        itemNames = getResources().getStringArray(R.array.almanac_item);
        typeNames = getResources().getStringArray(R.array.almanac_type);
        // The views show the static selections, so a recreated activity starts with the earlier
        // choices.
        firstFilterView.setText(itemNames[selectedItemIndex]);
        secondFilterView.setText(typeNames[selectedTypeIndex]);
        firstFilterPicker = new DropdownPopup(this, itemNames);
        secondFilterPicker = new DropdownPopup(this, typeNames);
        firstFilterPicker.setOnItemClickListener(firstItemClickListener);
        secondFilterPicker.setOnItemClickListener(secondItemClickListener);
        // The adapter must be attached here, because onResume runs after onCreate and calls
        // queryAlmanac, which updates it.
        adapter = new SearchResultAdapter(mContext, itemNames);
        resultList.setAdapter(adapter);
    }
    @Override
    protected void onPause() {
        super.onPause();
        com.a.a.a.a(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        com.a.a.a.b(this);
        // Theme drawables and colours are reapplied on every resume, so a theme change made
        // elsewhere shows when the user returns.
        headerLayout.setBackgroundDrawable(getThemeDrawable(R.drawable.header));
        contentLayout.setBackgroundColor(mThemeColor);
        startDateView.setBackgroundDrawable(getThemeDrawable(R.drawable.second_button));
        endDateView.setBackgroundDrawable(getThemeDrawable(R.drawable.second_button_end));
        firstFilterView.setBackgroundDrawable(getThemeDrawable(R.drawable.main_button));
        secondFilterView.setBackgroundDrawable(getThemeDrawable(R.drawable.main_button));
        startDateView.setTextColor(getThemeColorStateList(R.color.start_end_date_color));
        endDateView.setTextColor(getThemeColorStateList(R.color.start_end_date_color));
        titleView.setTextColor(getThemeColorStateList(R.color.almanac_title_color));
        firstFilterView.setTextColor(getThemeColorStateList(R.color.main_button_color));
        secondFilterView.setTextColor(getThemeColorStateList(R.color.main_button_color));
        resultList.setDivider(getThemeDrawable(R.drawable.result_divider));
        titleView.setText(getString(R.string.almanac));
        // The query runs on every resume, so the list is rebuilt from the current date views and
        // selections each time the activity comes back to the front.
        queryAlmanac();
    }
}
