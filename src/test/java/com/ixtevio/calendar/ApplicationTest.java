package com.ixtevio.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.bean.LabelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void applicationStartsWithArraysFontHolidaysAndDatabase() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MApplication);
		assertEquals(30, MApplication.dayNames.length);
		assertEquals("三十", MApplication.dayNames[29]);
		assertEquals(12, MApplication.monthNames.length);
		assertEquals("星期日", MApplication.festivalNames[0]);
		assertEquals("日", MApplication.weekDayNames[0]);
		assertNotNull(MApplication.digitFont);
		assertNotNull(MApplication.dbHelper);
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.YEAR), MApplication.currentYear);
		assertEquals(now.get(Calendar.MONTH) + 1, MApplication.currentMonth);
		// 2025 年 10 月：国庆、中秋连休 1-8 日，9 月 28 日、10 月 11 日调休上班
		LabelBean october = null;
		for (Object o : MApplication.holidays) {
			LabelBean b = (LabelBean) o;
			if (b.getYear() == 2025 && b.getMonth() == 10) {
				october = b;
			}
		}
		assertEquals("1,2,3,4,5,6,7,8", october.getRestDays());
		assertEquals("11", october.getWorkDays());
	}

	@Test
	public void databaseHelperCreatesTheEventAndWidgetTables() {
		MApplication.dbHelper.openDatabase();
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("calenderEvent2.db", 0, null);
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?)",
				new String[] { "cal_table", "widget_config" });
		assertEquals(2, c.getCount());
		c.close();
		MApplication.dbHelper.closeDatabase();
	}
}
