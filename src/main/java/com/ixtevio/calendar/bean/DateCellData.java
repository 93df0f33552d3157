/*
 * Plain mutable record for one month-grid cell: its texts, colours, state flags, its place in the
 * grid and the handler a tap reports to.
 */
package com.ixtevio.calendar.bean;

import android.os.Handler;

/**
 * 月视图中一格（DateView）的数据。title 为空串表示空格。
 */
public final class DateCellData {
	public String title = "", subtitle = "";
	public int titleColor, subtitleColor, lineColor, markColor;
	public boolean today, selected, marked, workDay, restDay;
	/** 格的下标 0..41 */
	public int position;
	public int cellIndex, cellRow;
	/** 点击时收 102 的 handler */
	public Handler handler;
}
