package com.ixtevio.calendar.dataBaseAdapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.bean.IndexBean;
import com.ixtevio.calendar.bean.ThemeColors;
import com.ixtevio.calendar.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the database.
 */
public final class CalendarDao {

	/**
	 * Fields start null; openDatabase must run before any query, insert, update or close, or these
	 * references throw.
	 */
	private Context context = null;
	private SQLiteDatabase database = null;
	private CalendarDbHelper dbHelper = null;
	/**
	 * Order matters: getWidgetConfig reads columns by position, 1 to 12 after _id at 0, so
	 * reordering or inserting names shifts every value read back.
	 */
	private static String[] widgetColumns = { "widget_id", "style", "trans",
			"solar_size", "lunar_size", "weekend_color", "holiday_color",
			"workday_color", "date_color", "week_color", "today_color",
			"no_this_month_color" };
	/**
	 * IF NOT EXISTS lets onUpgrade rerun this on a database that already has the table.
	 */
	static final String createWidgetConfigSql = "CREATE TABLE IF NOT EXISTS widget_config (_id integer primary key, "
			+ widgetColumns[0]
			+ " integer,"
			+ widgetColumns[1]
			+ " integer,"
			+ widgetColumns[2]
			+ " integer,"
			+ widgetColumns[3]
			+ " real,"
			+ widgetColumns[4]
			+ " real,"
			+ widgetColumns[5]
			+ " integer,"
			+ widgetColumns[6]
			+ " integer,"
			+ widgetColumns[7]
			+ " integer,"
			+ widgetColumns[8]
			+ " integer,"
			+ widgetColumns[9]
			+ " integer,"
			+ widgetColumns[10]
			+ " integer,"
			+ widgetColumns[11] + " integer)";
	
	
	public CalendarDao(Context context) {
		this.context = context;
	}
	
	/**
	 * Each call builds a new helper; getWritableDatabase creates or upgrades the schema when
	 * needed.
	 */
	public void openDatabase() {
		dbHelper = new CalendarDbHelper(context);
		database = dbHelper.getWritableDatabase();
	}
	
	/**
	 * close the database and its helper.
	 */
	public void closeDatabase() {
		database.close();
		dbHelper.close();
	}
	/**
	 * according to the index to query a reminder date from the database.
	 * 
	 * @param id
	 * @return is a reminder date.
	 */
	public Cursor queryById(int id) {
		// Returns null when no row matches; otherwise the cursor sits on the first row and the
		// caller must close it.
		Cursor c = database.query("cal_table", null, "_id" + "=" + id, null,
				null, null, null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			return c;
		} else {
			c.close();
			return null;
		}
	}
	
	/**
	 * according to the key word, query a reminder date from database. This
	 * method will return the cursors that are all relevant to the key word.
	 * 
	 * @param content
	 * @return a cursor that point to a reminder.
	 */
	public Cursor queryByContent(String content) {
		// Newest alarm date first, then newest creation time as the tie-break.
		String sql = "select * from cal_table where content like ?"
				+ " order by alarm_year desc,"
				+ "alarm_month desc,alarm_day desc," 
				+ "create_year desc,create_month desc,create_day desc,create_hour desc,create_minute desc,create_second desc";
		// The keyword is bound as an argument and wrapped in %, so it matches anywhere in content.
		// An empty match is still returned as a cursor, not null.
		Cursor c = database.rawQuery(sql, new String[] { "%" + content + "%" });
		if (c != null) {
			c.moveToFirst();
			return c;
		} else
			return null;
	}
	
	/**
	 * according to the special year, month and day to query reminders from
	 * the database. This method will return the cursors that are all relevant
	 * to the date.
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return a cursor that point to a reminder.
	 */
	public Cursor queryByAlarmDate(String year, String month,
			String day) {
		// The arguments become SQL literals, so they must be plain numbers; "03" compares as 3.
		String sql = "select * from cal_table where alarm_year="
				+ year+ " and alarm_month="
				+ month + " and alarm_day=" + day
				+ " order by create_year desc,create_month desc,create_day desc,create_hour desc,create_minute desc,create_second desc";
		Cursor c = database.rawQuery(sql, null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			return c;
		} else {
			c.close();
			return null;
		}
	}
	
	/**
	 * Query database and return the result of the cursor according to the year
	 * and month.
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public Cursor queryByAlarmMonth(String year, String month) {
		String sql = "select * from cal_table where alarm_year=" + year
				+ " and alarm_month=" + month + " order by "
				+ "alarm_year desc,alarm_month desc,"
				+ "alarm_day desc,create_year desc,"
				+ "create_month desc,create_day desc,create_hour desc,create_minute desc,create_second desc";
		Cursor c = database.rawQuery(sql, null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			return c;
		} else {
			c.close();
			return null;
		}
	}
	
	/**
	 * according to the special create date to search the id of a reminder.
	 * 
	 * @param dateTime
	 * @return the id of the reminder, or -1 if no reminder was found.
	 */
	public int findIdByCreateTime(DateBean dateTime) {
		// The creation time to the second serves as a lookup key; if several rows share it, the
		// first row's _id is returned.
		Cursor c = database
				.query("cal_table",
						null,
						"create_year=? "
								+ "AND create_month=? AND create_day=? "
								+ "AND create_hour=? AND create_minute=? "
								+ "AND create_second=? ",
						new String[] {
								String.valueOf(dateTime.getYear()),
								String.valueOf(dateTime.getMonth()),
								String.valueOf(dateTime.getDay()),
								String.valueOf(dateTime.getHour()),
								String.valueOf(dateTime.getMinute()),
								String.valueOf(dateTime.getSecond()) }, null, null, null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			int idIndex = c.getColumnIndex("_id");
			int id = c.getInt(idIndex);
			c.close();
			return id;
		} else {
			c.close();
			return -1;
		}
	}
	
	/**
	 * according to the create date to search a reminder date.
	 * 
	 * @param dateTime
	 * @return a cursor that point to a reminder.
	 */
	public Cursor queryByCreateTime(int[] dateTime) {
		// Expects at least six entries: year, month, day, hour, minute and second, in that order.
		Cursor cursor = database
				.query(true, "cal_table",
						null,
						"create_year=? "
								+ "AND create_month=? AND create_day=? "
								+ "AND create_hour=? AND create_minute=? "
								+ "AND create_second=?",
						new String[] { String.valueOf(dateTime[0]),
								String.valueOf(dateTime[1]),
								String.valueOf(dateTime[2]),
								String.valueOf(dateTime[3]),
								String.valueOf(dateTime[4]),
								String.valueOf(dateTime[5]) }, null, null, null,
						null);
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
		} else {
			cursor.close();
			return null;
		}
		return cursor;
	}
	
	/**
	 * query all of the reminder date in database. This method will return the
	 * cursors that are located in the database.
	 * 
	 * @return
	 */
	public Cursor queryAll() {
		Cursor c = database.rawQuery("select * from cal_table order by "
				+ "alarm_year desc,alarm_month "
				+ "desc,alarm_day desc,create_year desc,create_month desc,"
				+ "create_day desc,create_hour desc,create_minute desc,create_second desc", null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			return c;
		} else {
			c.close();
			return null;
		}
	}
	
	/**
	 * query the reminders of the special alarm year from database.
	 * 
	 * @param year
	 * @return a cursor that point to a reminder.
	 */
	public Cursor queryByAlarmYear(String year) {
		String sql = "select * from cal_table where alarm_year=" + year
				+ " order by " + "alarm_year desc,alarm_month desc,"
				+ "alarm_day desc,create_year desc,"
				+ "create_month desc,create_day desc,create_hour desc,create_minute desc,create_second desc";
		Cursor c = database.rawQuery(sql, null);
		if (c.getCount() != 0) {
			c.moveToFirst();
			return c;
		} else {
			c.close();
			return null;
		}
		}
	
	/**
	 * insert an alarm to the database.
	 * 
	 * @param createDate
	 * @param alarmTime
	 * @param isActive
	 * @param eventTag
	 * @param summary
	 */
	public void insertEvent(DateBean createDate, DateBean alarmTime, IndexBean isActive, String eventTag, String summary) {
		ContentValues values = new ContentValues();
		// With no alarm time, the alarm columns stay NULL, so date-based queries never match this
		// row.
		if (alarmTime != null) {
			values.put("alarm_year", Integer.valueOf(alarmTime.getYear()));
			values.put("alarm_month", Integer.valueOf(alarmTime.getMonth()));
			values.put("alarm_day", Integer.valueOf(alarmTime.getDay()));
			values.put("alarm_week", alarmTime.getWeek());
			values.put("alarm_hour", Integer.valueOf(alarmTime.getHour()));
			values.put("alarm_minute", Integer.valueOf(alarmTime.getMinute()));
		}
		values.put("is_on", Integer.valueOf(isActive.getValue()));
		values.put("title", eventTag);
		values.put("content", summary);
		// New rows start at state 0, which countUnreadOnDate counts as unread.
		values.put("state", 0);
		values.put("create_year", Integer.valueOf(createDate.getYear()));
		values.put("create_month", Integer.valueOf(createDate.getMonth()));
		values.put("create_day", Integer.valueOf(createDate.getDay()));
		values.put("create_hour", Integer.valueOf(createDate.getHour()));
		values.put("create_minute", Integer.valueOf(createDate.getMinute()));
		values.put("create_second", Integer.valueOf(createDate.getSecond()));
		// The DAO is closed afterwards; openDatabase must run again before further use.
		database.insert("cal_table", "_id", values);
		closeDatabase();
	}
	
	/**
	 * insert a widget config to database.
	 * 
	 * @param config
	 */
	public void insertWidgetConfig(ThemeColors config){
		ContentValues values = new ContentValues();
		// Each getter maps to one column in widgetColumns order; getWidgetConfig reads them back
		// in the same order. The two size columns are declared real but receive integers.
		values.put(widgetColumns[0], Integer.valueOf(config.getWidgetId()));
		values.put(widgetColumns[1], Integer.valueOf(config.getStyle()));
		values.put(widgetColumns[2], Integer.valueOf(config.getAlpha()));
		values.put(widgetColumns[3], Integer.valueOf(config.getTextSize()));		
		values.put(widgetColumns[4], Integer.valueOf(config.getPadding()));
		values.put(widgetColumns[5], Integer.valueOf(config.getPositiveColor()));
		values.put(widgetColumns[6], Integer.valueOf(config.getNegativeColor()));
		values.put(widgetColumns[7], Integer.valueOf(config.getTextColor()));
		values.put(widgetColumns[8], Integer.valueOf(config.getBorderColor()));
		values.put(widgetColumns[9], Integer.valueOf(config.getHighlightColor()));
		values.put(widgetColumns[10], Integer.valueOf(config.getShadowColor()));		
		values.put(widgetColumns[11], Integer.valueOf(config.getDividerColor()));		
		// Closes the DAO like insertEvent does.
		database.insert("widget_config", "_id", values);
		closeDatabase();
	}
	
	/**
	 * delete a reminder. The matter of whether to delete it stands on the id.
	 * 
	 * @param ids
	 */
	public void deleteEvents(List<Integer> ids) {
		// Deletes row by row; ids with no row are skipped without notice.
		for (int i = 0, len = ids.size(); i < len; ++i) {
			deleteEvent(ids.get(i));
		}
	}

	public boolean deleteEvent(int id) {
		return (database.delete("cal_table", "_id=" + id, null) > 0);
	}
	
	/**
	 * update a reminder.
	 * 
	 * @param rowId
	 * @param alarmTime
	 * @param isActive
	 * @param summary
	 */
	public boolean updateEvent(int rowId, DateBean alarmTime, IndexBean isActive,
			String summary) {
		// alarm_week, title, state and the creation fields are left unchanged; alarmTime must not
		// be null.
		ContentValues values = new ContentValues();
		values.put("alarm_year", Integer.valueOf(alarmTime.getYear()));
		values.put("alarm_month", Integer.valueOf(alarmTime.getMonth()));
		values.put("alarm_day", Integer.valueOf(alarmTime.getDay()));
		values.put("alarm_hour", Integer.valueOf(alarmTime.getHour()));
		values.put("alarm_minute", Integer.valueOf(alarmTime.getMinute()));
		values.put("is_on", Integer.valueOf(isActive.getValue()));
		values.put("content", summary);
		// True only if a row with rowId existed and was changed.
		return (database.update("cal_table", values, "_id=" + rowId, null) > 0);
	}
	
	/**
	 * inquire a database and get the number of unread.
	 * 
	 * @param year
	 *            按年查找
	 * @param month
	 *            按月查找
	 * @param day
	 *            按日查找
	 * @return the number of unread.
	 */
	public int countUnreadOnDate(String year, String month,
			String day) {
		// state 0 marks an unread reminder; markDone sets it to 1.
		Cursor cursor = database
				.query("cal_table", null,
						"alarm_year=? "
								+ "AND alarm_month=? AND alarm_day=? "
								+ "AND state=?",
						new String[] { year, month,
								day, "0" }, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		if (count != 0) {
			return count;
		} else
			return 0;
	}
	
	/**
	 * get the number of reminders that on the special alarm date.
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return the number of reminders on the special alarm date.
	 */
	public int countAlarmsOnDate(int year, int month,
			String day) {
		// Opens and closes its own connection, so the DAO is closed after this returns, even if it
		// was open before. Errors from the query yield 0.
		openDatabase();
		Cursor cursor = null;
		try {
			cursor = database
					.query(true, "cal_table",
							null,
							"alarm_year=? AND alarm_month=? AND alarm_day=? ",
							new String[] { String.valueOf(year),
									String.valueOf(month), day }, null, null,
							null, null);
			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
				return cursor.getCount();
			} else
				return 0;
		} catch (Exception e) {

		} finally {
			cursor.close();
			closeDatabase();
		}
		return 0;
	}

	public Cursor queryActiveAlarms() {
		Cursor result = null;
		// The alarm date and time, read as one yyyyMMddHHmm number, must not be before the current
		// minute, and only rows with is_on 1 qualify. Returns null when nothing matches.
		Cursor cursor = database
				.query("cal_table",
						null,
						"alarm_year*100000000+alarm_month*1000000+alarm_day*10000"
								+ "+alarm_hour*100+alarm_minute>=CAST(? AS INTEGER) AND is_on=?",
						new String[] {
								DateFormatUtil.getInstance()
										.formatCurrent("yyyyMMddHHmm"), "1" }, null, null,
						null);
		if (cursor.getCount() != 0) {
			cursor.moveToFirst();
			result = cursor;
		} else {
			cursor.close();
		}
		return result;
	}
	
	public boolean disableAlarm(int rowId){
		ContentValues values = new ContentValues();
		// A value of 0 takes the row out of queryActiveAlarms.
		values.put("is_on", 0);
		return database.update("cal_table", values, "_id" + "="
				+ rowId, null) > 0;
	}

	public boolean markDone(int rowId) {
		ContentValues values = new ContentValues();
		// A value of 1 takes the row out of countUnreadOnDate.
		values.put("state", 1);
		return database.update("cal_table", values, "_id" + "="
				+ rowId, null) > 0;
	}
	
	/**
	 * get the config of the special widget from default db.
	 * 
	 * @param widgetId
	 * @return
	 */
	public ThemeColors getWidgetConfig(int widgetId) {
		ThemeColors config = null;
		Cursor cursor = null;
		try {
			String sql = "select * from widget_config where "
					+ widgetColumns[0] + "=" + widgetId;
			cursor = database.rawQuery(sql, null);
			// Only the first matching row is read. Null is returned when the widget has no row or
			// the read fails.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				config = new ThemeColors();
				// The index is shifted by one because select * puts _id at column 0.
				config.setWidgetId(cursor.getInt(1));
				config.setStyle(cursor.getInt(2));
				config.setAlpha(cursor.getInt(3));
				config.setTextSize(cursor.getInt(4));
				config.setPadding(cursor.getInt(5));
				config.setPositiveColor(cursor.getInt(6));
				config.setNegativeColor(cursor.getInt(7));
				config.setTextColor(cursor.getInt(8));
				config.setBorderColor(cursor.getInt(9));
				config.setHighlightColor(cursor.getInt(10));
				config.setShadowColor(cursor.getInt(11));
				config.setDividerColor(cursor.getInt(12));
			}
		} catch (Exception e){
			e.printStackTrace();
		}finally{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return config;
	}

	/**
	 * get a list of all widget ids.
	 * 
	 * @return
	 */
	public List getWidgetIds() {
		String sql = "select " + widgetColumns[0] + " from widget_config";

		List<Integer> list = new ArrayList<Integer>();
		Cursor cursor = null;
		try {
			// Expects an open DAO. An empty table yields an empty list; any failure yields null.
			cursor = database.rawQuery(sql, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				list.add(cursor.getInt(cursor
						.getColumnIndex(widgetColumns[0])));
				cursor.moveToNext();
			}
			return list;
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * delete a widget config from default db.
	 * 
	 * @param widgetId
	 */
	public void deleteWidgetConfig(int widgetId) {
		// Uses its own open and close, leaving the DAO closed afterwards.
		openDatabase();
		database.delete("widget_config", "widget_id=" + widgetId, null);
		closeDatabase();
	}
}
