/*
 * Shows one selected day of the calendar: the solar date and weekday, the stem-branch year with
 * its animal and day of year, the lunar date, the nearest festival or solar term within 30 days,
 * the day's 宜, 忌 and 冲 entries, and the events stored for that date. The year, month and day
 * fields drive everything: the today button, swipes and date changes set them, and each change
 * ends in refreshDisplay. refreshDisplay recomputes the LunarCalendar, reads the almanac row
 * through loadAlmanac and reloads events through loadEvents. Events live as maps in eventItems,
 * which the list adapter shows, onItemClick indexes by position and onActivityResult appends to.
 * onResume reapplies theme styling and then refreshes, and touches reach the swipe handling
 * through the GestureDetector.
 */
package com.ixtevio.calendar.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.StatsAgent;
import com.ixtevio.calendar.R;
import com.ixtevio.calendar.bean.TextBean;
import com.ixtevio.calendar.dataBaseAdapter.EventDbAdapter;
import com.ixtevio.calendar.dialog.DatePickerDialog;
import com.ixtevio.calendar.util.DatabaseManager;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.DateStrings;
import com.ixtevio.calendar.util.HolidayNames;
import com.ixtevio.calendar.util.LunarCalendar;
import com.zozo.DkManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class EverydayView extends BaseActivity implements
		GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
	/**
	 * Filled from R.array.weekname in onCreate; formatRepeatDays uses each number in an almanac
	 * entry as an index into it, so it must be set before the first refreshDisplay.
	 */
	private static String[] weekName;

	/**
	 * refreshDisplay indexes this array with (cyclicalYear - 1) % 10 and the earth and animal
	 * arrays with (cyclicalYear - 1) % 12; for example cyclicalYear 11 gives sky[0], earth[10] and
	 * animal[10].
	 */
	public static String[] sky = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬",
			"癸" };
	public static String[] earth = 
		{ "子", "丑", "寅", "卯", "辰", "巳", "午", "未","申", "酉", "戌", "亥" };
	public static String[] animal = 
		{ "鼠", "牛", "虎", "兔", "龙", "蛇","马", "羊", "猴", "鸡", "狗", "猪" };
	
	/**
	 * Indexed by lunar month minus one; a negative lunarMonth marks a leap month and is indexed by
	 * its absolute value, so -4 picks the fourth entry behind the 闰 prefix.
	 */
	public static String[] monthName = { "正月", "二月", "三月", "四月", "五月", "六月",
		"七月", "八月", "九月", "十月", "十一月", "十二月" };
	
	private ImageButton todayButton;
	
	private ImageView noEvent;
	private ImageView addEvent;
	private LinearLayout titleHead;
	private RelativeLayout topTab;
	private LinearLayout solarDateLine;
	private LinearLayout lunarDateLine;
	private LinearLayout eventTitleTab;
	private TextView monthYear;
	private TextView weekDay;
	private TextView solarDate;
	private TextView ganZhiYear;
	private TextView lunarFestival;
	private TextView leftToday;
	//宜
	private TextView suitable;
	//忌
	private TextView avoid;
	//冲
	private TextView conflict;
	private TextView lunarDate;
	private TextView eventCountTip;
	private View dividerLine;
	
	/**
	 * Horizontal and vertical distance of the last fling, reset to zero in onDown; dX is start
	 * minus end, so a rightward swipe makes it negative.
	 */
	float dX, dY;

	private GestureDetector gestureDetector;
	private String adFlag;

	private ListView eventList;
	/**
	 * Created in onCreate with mHandler and given eventItems by loadEvents and onActivityResult.
	 */
	EventDbAdapter listAdapter;
	private SQLiteDatabase db;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * One shared instance; refreshDisplay sets the selected date into it and then overwrites that
	 * state while scanning ahead for festivals.
	 */
	private LunarCalendar lunarCalendar;

	/**
	 * Handles the return from AddEvent2, started with request code 1 in onClick; the "create_time"
	 * extra is read inside the try, so a missing extra or empty result only prints a stack trace.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			
			try {
				mCalendarDBAdapter.openDatabase();
				// The row with that creation time becomes the same six-key map loadEvents builds,
				// so the adapter and onItemClick treat it like any loaded event.
				Cursor cursor = mCalendarDBAdapter.queryByCreateTime(data.getExtras()
						.getIntArray("create_time"));
				if (cursor != null) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id_key",
							cursor.getInt(cursor.getColumnIndex("_id")));
					map.put("content_key",
							cursor.getString(cursor.getColumnIndex("content")));
					map.put("state",
							cursor.getInt(cursor.getColumnIndex("state")));
					map.put("create_date", "创建于: " + formatCreateTime(cursor));
					map.put("alarm_time",  formatAlarmTime(cursor));
					map.put("alarm_state", cursor.getInt(cursor.getColumnIndex("is_on")));
					// The new event is appended at the end instead of reloading the day, so list
					// order is load order followed by additions.
					eventItems.add(map);
					listAdapter.setData(eventItems);
					cursor.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				mCalendarDBAdapter.closeDatabase();
			}
			// Runs after the finally block, so the list is redrawn even when the query failed.
			listAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on any other date jumps to the current date; a tap while today is already shown
		// calls showAppsActivity on a DkManager instance after hiding its sprite.
		case R.id.todaybtn:
			// 当前月日成立
			if (year == DateFormatUtil.getInstance().formatCurrentAsInt("yyyy")
					&& month == DateFormatUtil.getInstance().formatCurrentAsInt("MM")
					&& day == DateFormatUtil.getInstance().formatCurrentAsInt("dd")) {
				// 二级页面
				StatsAgent.trackEvent(this, "click_re");
				DkManager.setThemeStyle(2, getApplicationContext());
				DkManager appsManager = DkManager.getInstance(getApplicationContext(),
						"YOUR_DK_APP_ID");
				DkManager spriteManager = DkManager.getInstance(getApplicationContext());
				spriteManager.hideSprite();
				appsManager.showAppsActivity();
			} else {
				// Year, month and day are read from the clock separately, in the formats yyyy, MM
				// and dd.
				year = DateFormatUtil.getInstance().formatCurrentAsInt("yyyy");
				month = DateFormatUtil.getInstance().formatCurrentAsInt("MM");
				day = DateFormatUtil.getInstance().formatCurrentAsInt("dd");
				refreshDisplay();
				syncDateToApplication();
			}
			break;
		// Switches the 宜 line to one scrolling marquee line that repeats at most six times.
		case R.id.suitable:
			suitable.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			suitable.setSingleLine(true);
			suitable.setMarqueeRepeatLimit(6);
			break;
		case R.id.no_mess:
		case R.id.addevent: {
			// The parent activity serves as the intent's context; the selected date is passed
			// along, and request code 1 brings the result back to onActivityResult.
			Intent intent = new Intent(this.getParent(), AddEvent2.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("is_add_event", true);
			bundle.putInt("temp_year", year);
			bundle.putInt("temp_month", month);
			bundle.putInt("temp_day", day);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);

		}
			break;
		// The picker reports through mHandler, the same handler given to the list adapter.
		case R.id.otherDateOption:
			DatePickerDialog myDialog = new DatePickerDialog(this, R.layout.date_full_picker_dialog,
					mHandler);
			myDialog.show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Only finds views, sets listeners and creates helpers; the date-driven content is first drawn
	 * by refreshDisplay in onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.everydayview2);
		
		StatsAgent.updateConfig(this);
		adFlag = StatsAgent.getConfigParam(this, "is_ad_on");
		
		weekName = this.getResources().getStringArray(R.array.weekname);
		lunarInfo = new TextBean();
		lunarCalendar = new LunarCalendar();
		// This activity is the gesture listener, and onTouchEvent feeds it touches, which is how
		// onFling is reached.
		gestureDetector = new GestureDetector(this);
		
		listAdapter = new EventDbAdapter(this, mHandler);
		
		
		titleHead = (LinearLayout) findViewById(R.id.titleHead);
		topTab = (RelativeLayout) findViewById(R.id.toplayout);
		solarDateLine = (LinearLayout) findViewById(R.id.datelayout);
		lunarDateLine = (LinearLayout) findViewById(R.id.clockwindow);
		eventTitleTab = (LinearLayout) findViewById(R.id.notifylayout);
		monthYear = (TextView) findViewById(R.id.content);
		solarDate = (TextView) findViewById(R.id.date);
		ganZhiYear = (TextView) findViewById(R.id.time);
		weekDay = (TextView) findViewById(R.id.week);
		lunarDate = (TextView) findViewById(R.id.yinli);
		lunarFestival = (TextView) findViewById(R.id.externalDate);
		leftToday = (TextView) findViewById(R.id.leftToday);
		//宜
		suitable = (TextView) findViewById(R.id.suitable);
		//忌
		avoid = (TextView) findViewById(R.id.deleted);
		//冲
		conflict = (TextView) findViewById(R.id.conflict);
		eventCountTip = (TextView) findViewById(R.id.eventTipText);
		addEvent = (ImageView) findViewById(R.id.addevent);
		eventList = (ListView) findViewById(R.id.calendarcontent);
		todayButton = (ImageButton) findViewById(R.id.todaybtn);
		noEvent = (ImageView) findViewById(R.id.no_mess);
		dividerLine = findViewById(R.id.eventhisLine);

		solarDate.setTypeface(tf);
		
		// The left title button is hidden on this screen.
		findViewById(R.id.LeftBtn).setVisibility(View.GONE);
		monthYear.setPadding(getResources().getDimensionPixelSize(R.dimen.month_year_str_pad_width), 0, 0, 0);
		
		todayButton.setOnClickListener(this);
		eventList.setOnItemClickListener(this);
		addEvent.setOnClickListener(this);
		noEvent.setOnClickListener(this);
	}

	/**
	 * One map per shown event, keyed id_key, content_key, state, create_date, alarm_time and
	 * alarm_state; an entry's index equals its row position in the list.
	 */
	final LinkedList<Map<String, Object>> eventItems = new LinkedList<Map<String, Object>>();

	/**
	 * Field initializers run at construction, so mHandler and eventItems already exist when
	 * onCreate passes them on.
	 */
	Handler mHandler = new EverydayHandler(this);

	/**
	 * Holds the last almanac result from loadAlmanac: 宜 as primary text, 忌 as secondary text and 冲
	 * as tag.
	 */
	private TextBean lunarInfo;
	String DB_DateKey = "";
	
	
	/**
	 * 查询数据库获取每日宜忌信息
	 * @param date
	 */
	void loadAlmanac(String date) {
		// Columns are read by position: 1 is the 冲 tag, 2 is 宜 and 3 is 忌. If there is no row or
		// any other error, all three fields fall back to R.string.myweather. The cursor and the
		// database are closed after every call.
		db = DatabaseManager.openDatabase();
		// The date column is matched as text, so the key must be the eight-digit form built by
		// formatDateKey, such as "20140201".
		String sql = "select * from huangli where date=\""+date+"\"";
		Cursor c = null;
		try {
			c = db.rawQuery(sql, null);
			c.moveToFirst();
			lunarInfo.setPrimaryText(c.getString(2));
			lunarInfo.setSecondaryText(c.getString(3));
			lunarInfo.setTag(c.getString(1));
		} catch (Exception e) {

			lunarInfo.setPrimaryText(getString(R.string.myweather));
			lunarInfo.setSecondaryText(getString(R.string.myweather));
			lunarInfo.setTag(getString(R.string.myweather));
			e.printStackTrace();
		}finally{
			// 归还资源
			if(c != null)
				c.close();
			if(db != null){
				Log.v("DB", "--- CLOSE ---");
				db.close();
			}
		}
	}

	/**
	 * 刷新界面中各种与日期相关的视窗
	 */
	final void refreshDisplay() {

		// Each time a date is set, solar and then lunar fields are computed in this order before
		// any of them is read.
		this.lunarCalendar.setSolarDate(year, month, day);
		this.lunarCalendar.computeSolar();
		this.lunarCalendar.computeLunar();
		// Today is judged by comparing each field with the device clock.
		boolean isToday = year == DateFormatUtil.getInstance().formatCurrentAsInt("yyyy")
        && month == DateFormatUtil.getInstance().formatCurrentAsInt("MM")
        && day == DateFormatUtil.getInstance().formatCurrentAsInt("dd");
		// On today the button shows a dot only when highLight is set and otherwise no image; any
		// other date shows the not-today label.
		if (isToday){
			if (this.highLight)
				todayButton
						.setImageDrawable(getThemeDrawable(R.drawable.ic_action_today_dot));
			else
				todayButton.setImageDrawable(null);
		}else
			todayButton
					.setImageDrawable(getThemeDrawable(R.drawable.ic_notyet_label));

		monthYear.setText(DateStrings.formatSolarDate(year, month));
		// Days below ten get a leading zero, so 5 shows as "05".
		this.solarDate.setText(this.day > 9 ? String.valueOf(this.day)
				: "0" + this.day);
		// These lines read lunarCalendar for the selected date and must stay before the festival
		// scan, which leaves lunarCalendar set to a later date.
		this.weekDay
				.setText(MApplication.festivalNames[this.lunarCalendar.dayOfWeek - 1]);
		this.ganZhiYear.setText(sky[(this.lunarCalendar.cyclicalYear - 1) % 10]
				+ earth[(this.lunarCalendar.cyclicalYear - 1) % 12] + "[" + animal[(this.lunarCalendar.cyclicalYear - 1) % 12] + "]年" + "  第"+this.lunarCalendar.dayOfYear+"天");
		this.lunarDate
				.setText(this.lunarCalendar.lunarMonth < 0 ? "农历 闰"
						+ monthName[Math.abs(this.lunarCalendar.lunarMonth) - 1]
						+ MApplication.dayNames[this.lunarCalendar.lunarDay - 1]
						: "农历 " + monthName[this.lunarCalendar.lunarMonth - 1]
								+ MApplication.dayNames[this.lunarCalendar.lunarDay - 1]);

		// Stays null when no label is found in the 30 days, and then lunarFestival and leftToday
		// keep their earlier text.
		String festival = null;
		// 在今后30天内查找最近的节气或节日
		for (int a = 0; a < 30; a++) {
			//若出现跨月则计算下月的节气
			if ((this.day + a) > DateFormatUtil.getInstance()
					.daysInMonth(year, month)) {
				//若出现跨年则计算下年
				if (month+1> 12) {
					// In December the date rolls into January of the next year; for December 25
					// with a = 10, 35 - 31 gives January 4.
					this.lunarCalendar
							.setSolarDate(this.year + 1,
									1,
									(this.day + a)
											- DateFormatUtil.getInstance().daysInMonth(
													this.year, this.month));
					this.lunarCalendar.computeSolar();
					this.lunarCalendar.computeLunar();
					festival = HolidayNames.getSolarTermLabel(
							1,
							(this.day + a)
									- DateFormatUtil.getInstance().daysInMonth(
											this.year, this.month),
							this.lunarCalendar.lunarMonth, this.lunarCalendar.lunarDay,
							this.lunarCalendar.termMonth, this.lunarCalendar.termDay);
				} else {
					// Other months roll into the next month by subtracting the month's length; for
					// January 25 with a = 10, 35 - 31 gives February 4.
					this.lunarCalendar.setSolarDate(
							this.year,
							this.month + 1,
							(this.day + a)
									- DateFormatUtil.getInstance().daysInMonth(
											this.year, this.month));
					this.lunarCalendar.computeSolar();
					this.lunarCalendar.computeLunar();
					festival = HolidayNames.getSolarTermLabel(
							this.month + 1,
							(this.day + a)
									- DateFormatUtil.getInstance().daysInMonth(
											this.year, this.month),
							this.lunarCalendar.lunarMonth, this.lunarCalendar.lunarDay,
							this.lunarCalendar.termMonth, this.lunarCalendar.termDay);
				}
				//若此月未跨月
			} else {
				// Still inside the selected month, so day + a is used as it is.
				this.lunarCalendar.setSolarDate(this.year, this.month,
						this.day + a);
				this.lunarCalendar.computeSolar();
				this.lunarCalendar.computeLunar();
				festival = HolidayNames.getSolarTermLabel(this.month,
						this.day + a, this.lunarCalendar.lunarMonth,
						this.lunarCalendar.lunarDay, this.lunarCalendar.termMonth,
						this.lunarCalendar.termDay);

			}
			// The first non-null label ends the scan, so the nearest festival or solar term is
			// shown.
			if (festival != null) {
				// 设置农历节日
				this.lunarFestival.setText(festival);
				// a counts days ahead: 0 shows "今天" and 3 shows "3天后".
				if (a != 0) {
					this.leftToday.setText(a + "天后");
				} else {
					this.leftToday.setText("今天");
				}
				break;
			}
		}

		// 设置数据库中的宜忌消息,通过数据库中的日期内容来改正表现内容
		// 只需要构成日期字符串"20140201"
		loadAlmanac(formatDateKey(year, month, day).replaceAll("-", ""));
		// The 宜 and 忌 text goes through formatRepeatDays, while the 冲 tag is shown unchanged.
		suitable.setText(formatRepeatDays(lunarInfo.getPrimaryText()));
		avoid.setText(formatRepeatDays(lunarInfo.getSecondaryText()));
		conflict.setText(lunarInfo.getTag());

		// The event list and counts are reloaded last, after every date field is drawn.
		this.loadEvents();

	}

	/**
	 * Kept as fields and also set inside countDayEvents and countAllEvents, so a failed count
	 * leaves the last value.
	 */
	int dayEventCount = 0,monthEventCount = 0;
	/**
	 * Rebuilds eventItems from the alarm-date query, shows or hides the empty-list image, then
	 * fills the count tip; errors are printed and the database is closed in finally.
	 */
	private void loadEvents() {
		try {
			mCalendarDBAdapter.openDatabase();
			// Cleared before the query, so a failed query leaves an empty list instead of the
			// previous day's events.
			eventItems.clear();
			Cursor cursor = mCalendarDBAdapter.queryByAlarmDate(String.valueOf(year),
					String.valueOf(month), String.valueOf(day));
			if (cursor != null) {
				// Reads getCount rows, advancing the cursor once after each map.
				for (int i = 0, len = cursor.getCount(); i < len; i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id_key",
							cursor.getInt(cursor.getColumnIndex("_id")));
					map.put("content_key",
							cursor.getString(cursor.getColumnIndex("content")));
					map.put("state",
							cursor.getInt(cursor.getColumnIndex("state")));
					map.put("create_date", "创建于: " + formatCreateTime(cursor));
					map.put("alarm_time",  formatAlarmTime(cursor));
					map.put("alarm_state", cursor.getInt(cursor.getColumnIndex("is_on")));
					eventItems.add(map);
					cursor.moveToNext();
				}
				cursor.close();
			}
			listAdapter.setData(eventItems);
			// The adapter is set again on every reload rather than only notified.
			eventList.setAdapter(this.listAdapter);
			// 当列表内容为空时,设置提示图片
			if (this.eventItems.size() == 0) {
				// The empty-list image is also a click target that opens AddEvent2 through
				// onClick.
				this.noEvent.setVisibility(View.VISIBLE);
			}else{
				this.noEvent.setVisibility(View.GONE); 
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			mCalendarDBAdapter.closeDatabase();
		}
		// Counting runs after the finally block has closed the database.
		dayEventCount = countDayEvents();
		monthEventCount = countAllEvents();
		// The tip string takes the day count first and the second count next.
		eventCountTip.setText(getString(R.string.evevnts_tip,dayEventCount,monthEventCount));
	}
	/**
	 * 创建时间的格式:
	 * 2013-11-5    12:00:03
	 * @param cursor
	 * @return
	 */
	static String formatCreateTime(Cursor cursor){
		// The six creation parts are joined as stored, with no padding, so values 2013, 11, 5, 12,
		// 0 and 3 give "2013-11-5    12:0:3".
		return  cursor.getString(cursor.getColumnIndex("create_year")) + "-"
		+ cursor.getString(cursor.getColumnIndex("create_month")) + "-"
		+ cursor.getString(cursor.getColumnIndex("create_day")) + "    "
		+ cursor.getString(cursor.getColumnIndex("create_hour")) + ":"
		+ cursor.getString(cursor.getColumnIndex("create_minute")) + ":"
		+ cursor.getString(cursor.getColumnIndex("create_second"));
	}
	/**
	 * 报警时间格式:
	 * 12:03
	 * @param cursor
	 * @return
	 */
	static String formatAlarmTime(Cursor cursor){
		// Hour and minute are each padded to two digits, so 9 and 5 give "09:05" and 12 and 30
		// give "12:30".
		int hour = cursor.getInt(cursor.getColumnIndex("alarm_hour"));
		int minute = cursor.getInt(cursor.getColumnIndex("alarm_minute"));
		String hourText = "";
		if(hour<10){
			hourText = "0"+hour;
		}else{
			hourText = String.valueOf(hour);
		}
		if(minute<10){
			return hourText+":0"+minute;
		}else{
			return hourText+":"+minute;
		}
	}
	/**
	 * 把以逗号分隔的序号转换为对应的名称
	 * @param indexes
	 * @return
	 */
	private String formatRepeatDays(String indexes)
	{
		// The fallback text from loadAlmanac and the empty string come back unchanged; otherwise
		// each comma-separated number picks a weekName entry followed by a space, so "0,2" gives
		// weekName[0] + " " + weekName[2] + " ", and a part that is not an integer throws
		// NumberFormatException.
		if(indexes.equals(getString(R.string.myweather)))
			return getString(R.string.myweather);
		if(indexes.equals("")){
			return indexes;
		}else{
			String[] parts = indexes.split(",");
			StringBuilder sb = new StringBuilder();
			int i = 0;
			for(String part:parts)
			{
				i = Integer.valueOf(part);
				sb.append(weekName[i]+" ");
			}
			return sb.toString();
		}
	}
	/**
	 * 所有事件计数
	 * @return
	 */
	private int countAllEvents() {
		// Opens and closes the database around the query and stores the result in monthEventCount;
		// on failure the exception is printed and the previous value is returned.
		try{
			mCalendarDBAdapter.openDatabase();
			monthEventCount = mCalendarDBAdapter.countUnreadOnDate(String.valueOf(year), String.valueOf(month), String.valueOf(day));
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			mCalendarDBAdapter.closeDatabase();
		}
		return  monthEventCount;
	}
	/**
	 * 当天事件
	 * @return
	 */
	private int countDayEvents(){
		// Stores the alarm count for the selected date in dayEventCount; on failure the previous
		// value is returned.
		try {
			dayEventCount = mCalendarDBAdapter.countAlarmsOnDate(year, month, String.valueOf(day));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dayEventCount;
	}

	/**
	 * 格式化20110110
	 * @param theYear
	 * @param theMonth
	 * @param theDay
	 * @return
	 */
	static String formatDateKey(int theYear, int theMonth, int theDay) {
		// Pads month and day to two digits and appends them to the year, so 2014, 2, 1 gives
		// "20140201" and 2011, 1, 10 gives "20110110".
		String keyString = String.valueOf(theYear);
		if (theMonth < 10)
			keyString = keyString + "0" + String.valueOf(theMonth);
		else
			keyString = keyString + String.valueOf(theMonth);

		if (theDay < 10)
			keyString = keyString + "0" + String.valueOf(theDay);
		else
			keyString = keyString + String.valueOf(theDay);
		return keyString;
	}

	/**
	 * Read by refreshDisplay to choose the dot image on the today button.
	 */
	boolean highLight = false;

	@Override
	public boolean onDown(MotionEvent e) {

		dX = 0;
		dY = 0;
		return false;
	}

	/**
	 * A rightward swipe of at least 20 pixels with positive velocity moves back one day, and a
	 * leftward swipe of more than 20 pixels with any nonzero horizontal velocity moves forward one
	 * day; the date is synced to the application before refreshDisplay, and the method returns
	 * false after a change and true otherwise.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		dX = e1.getX() - e2.getX();
		dY = Math.abs(e1.getY() - e2.getY());
		try {
			if (dX <= -20) {//向右滑动
				if (velocityX > 0) {
					--this.day;
					// Stepping back from day 1 goes to the last day of the previous month, so
					// March 1 becomes the length of February; January 1 becomes December 31 of the
					// previous year.
					if (this.day == 0) {
						--month;
						if (month == 0) {
							--this.year;
							month=12;
							day = 31;
						} else
							this.day = DateFormatUtil.getInstance()
									.daysInMonth(this.year, this.month);
					}
					syncDateToApplication();
					refreshDisplay();
					return false;
				}
			} else if (dX > 20) {//向左滑动
				if (Math.abs(velocityX) > 0) {
					++this.day;
					// Stepping past the month's length goes to day 1 of the next month, and
					// December 31 becomes January 1 of the next year.
					if (this.day > DateFormatUtil.getInstance()
							.daysInMonth(this.year, this.month)) {
						++month;
						if (month > 12) {
							++this.year;
							month=1;
						}
						this.day = 1;
					}
					syncDateToApplication();
					refreshDisplay();
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Only a back key whose action is ACTION_UP is passed to the parent activity; every other key
	 * returns false without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			return getParent().onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The search key is consumed here.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}
	
	/**
	 * Theme drawables and colors are reapplied on each resume, so a changed theme shows on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		titleHead.setBackgroundDrawable(getThemeDrawable(R.drawable.ic_bg_top_thisweek));
		solarDateLine.setBackgroundDrawable(getThemeDrawable(R.drawable.ic_bg_date_normal));
		lunarDateLine.setBackgroundDrawable(getThemeDrawable(R.drawable.ic_bg_lunar_normal));
		eventTitleTab.setBackgroundDrawable(getThemeDrawable(R.drawable.ic_bg_taber_normal));
		
		topTab.setBackgroundColor(mThemeColor);
		// Set to the not-today label first; refreshDisplay right after replaces it when today is
		// selected.
		todayButton.setImageDrawable(getThemeDrawable(R.drawable.ic_notyet_label));
        todayButton.setBackgroundDrawable(getThemeDrawable(R.drawable.tabbutton));			
		todayButton.setVisibility(View.VISIBLE);
		monthYear.setTextColor(getThemeColorStateList(R.color.tab_text));
		monthYear.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ar, 0);
		
		solarDate.setTextColor(getThemeColorStateList(R.color.date_textcolor));
		ganZhiYear.setTextColor(getThemeColorStateList(R.color.ganzhi_textcolor));
		weekDay.setTextColor(getThemeColorStateList(R.color.week_textcolor));
		lunarDate.setTextColor(getThemeColorStateList(R.color.yinli_textcolor));
		suitable.setTextColor(getThemeColorStateList(R.color.text_suitable));
		avoid.setTextColor(getThemeColorStateList(R.color.text_deleted));
		conflict.setTextColor(getThemeColorStateList(R.color.text_conflict));
		lunarFestival.setTextColor(getThemeColorStateList(R.color.festival_and_deleted_textcolor));
		leftToday.setTextColor(getThemeColorStateList(R.color.solarterm_textcolor));
		eventCountTip.setTextColor(getThemeColorStateList(R.color.eventCountTip));
		noEvent.setImageDrawable(getThemeDrawable(R.drawable.ic_no_schedule));
		addEvent.setImageDrawable(getThemeDrawable(R.drawable.ic_add_tip));
		
		dividerLine.setBackgroundDrawable(new ColorDrawable(getColorInt(R.color.eventhis_per_item_line)));
		eventList.setDivider(getThemeDrawable(R.drawable.poplistview_horizontal_divider));
		
		refreshDisplay();
		
		StatsAgent.onResume(this);
		
		leftClick.setOnClickListener(this);
		// 根据资源配置决定是否检查城市列表
		if(this.getResources().getBoolean(R.bool.depends_city_list)){
			// Runs only when the depends_city_list resource flag is true.
			CityCheckTask2 myTask = new CityCheckTask2(this);
			myTask.execute();
		}
	}

	/**
	 * Returns true for every scroll without changing the date.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Reports a touch as handled only for the empty-list image.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return v.getId() == R.id.no_mess;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	/**
	 * position indexes eventItems directly, which holds because the adapter is given the same
	 * list; the event's id_key is passed to EventDetail2.
	 */
	@Override
	public  void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent();
		Bundle myBundle = new Bundle();
		myBundle.putInt("id_key", (Integer) eventItems.get(position).get("id_key"));
		intent.putExtras(myBundle);
		intent.setClass(this, EventDetail2.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
