/*
 * Draws a month as a fixed 6-by-7 grid of day cells on an ImageView. Both setMonth and each layout
 * pass rebuild the grid from a MonthDisplayHelper. Each slot becomes a weekend, weekday or
 * neighbouring-month cell with its own year, 1-based month, day and rectangle. onDraw then colours
 * each cell from the ThemeColors provider and draws it. Cell sizes and text sizes are static and
 * shared by every instance.
 */
package com.ixtevio.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.MonthDisplayHelper;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.bean.ThemeColors;

import java.lang.reflect.Array;
import java.util.Calendar;

public class CalendarView extends ImageView {

	// Provide Month & Day abstract parameter
	MonthDisplayHelper monthHelper;

	private DayCell[][] cells;

	private static int cellTop = 92; // 单元格起始顶部偏移

	private static int cellLeft = 0;

	/**
	 * A 720 px screen gives (720 - 10) / 7 = 101.4, truncated to 101, and a height of (int)(101 *
	 * 1.2) = 121.
	 */
	private static int cellWidth = (int) ((MApplication.screenWidth - 10) / 7.0F);// 单元格宽度

	private static int cellHeight = (int) (CalendarView.cellWidth * 1.2F);// 单元格高度

	private static float dayTextSize = 16.0F * MApplication.density;

	private static float lunarTextSize = 8.0F * MApplication.density;

	private CalendarMarker cellListener;

	ThemeColors dataProvider;

	// todayCell
	private DayCell selectedCell;

	private Calendar today = Calendar.getInstance();

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CalendarView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		selectedCell = null;
		cells = new DayCell[6][7];
		cellListener = null;
		// Resets the shared top offset, so every instance draws its first row at y = 0.
		cellTop = 0;
		monthHelper = new MonthDisplayHelper(today.get(Calendar.YEAR),
				today.get(Calendar.MONTH));
	}

	private void buildCells() {
		CellState[][] CellStates = (CellState[][]) Array.newInstance(
				CellState.class, 6, 7);
		for (int i = 0; i < CellStates.length; i++) {
			int[] digits = monthHelper.getDigitsForRow(i);
			for (int j = 0; j < digits.length; j++) {
				if (monthHelper.isWithinCurrentMonth(i, j)) {
					CellStates[i][j] = new CellState(this, digits[j],
							true);
				} else {
					CellStates[i][j] = new CellState(this, digits[j]);
				}
			}
		}

		Calendar currentTime = Calendar.getInstance();
		selectedCell = null;
		// Stays 0 unless the displayed month is the current one. Real day numbers start at 1, so 0
		// matches no cell.
		int todayDate = 0;
		if ((monthHelper.getYear() == currentTime.get(Calendar.YEAR))
				&& (monthHelper.getMonth() == currentTime.get(Calendar.MONTH))) {
			todayDate = currentTime.get(Calendar.DATE);
		}
		Rect rect = new Rect(cellLeft, cellTop, cellLeft + cellWidth, cellTop
				+ cellHeight);
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				int year, month, date;
				if (CellStates[i][j].selected) {
					year = monthHelper.getYear();
					month = monthHelper.getMonth() + 1;
					date = CellStates[i][j].position;
					// Columns 0 and 6, which are Sunday and Saturday with the helper's default
					// week start, get the holiday cell type.
					if ((j == 0) || (j == 6)) {
						cells[i][j] = new HolidayCell(this, year, month, date, new Rect(rect), dayTextSize,
								 lunarTextSize);
					} else {
						cells[i][j] = new DayCell(year, month, date, new Rect(rect), dayTextSize,
							 lunarTextSize);
					}
				} else {
					// Out-of-month slots in the first two rows, left of the first day, belong to
					// the previous month, and all others belong to the next. The helper's 0-based
					// month already equals the previous 1-based month, and +2 gives the next one.
					// For example, March (2) gives leading cells month 2 and trailing cells month
					// 4, while January and December wrap the year.
					if ((j < monthHelper.getFirstDayOfMonth()) && (i < 2)) {
						if (monthHelper.getMonth() == 0) {
							year = monthHelper.getYear() - 1;
							month = 12;
							date = CellStates[i][j].position;
						} else {
							year = monthHelper.getYear();
							month = monthHelper.getMonth();
							date = CellStates[i][j].position;
						}
					} else {
						if (monthHelper.getMonth() == 11) {
							year = monthHelper.getYear() + 1;
							month = 1;
							date = CellStates[i][j].position;
						} else {
							year = monthHelper.getYear();
							month = monthHelper.getMonth() + 2;
							date = CellStates[i][j].position;
						}
					}
					cells[i][j] = new NormalDayCell(this, year, month, date, new Rect(rect), dayTextSize,
							lunarTextSize);
				}

				// Each cell received its own Rect copy above, so stepping this rectangle one
				// column right leaves placed cells where they are.
				rect.offset(cellWidth, 0);
				if ((CellStates[i][j].position == todayDate)
						&& (CellStates[i][j].selected)) {
					selectedCell = cells[i][j];
				}
			}
			// move to next row and first col
			rect.offset(0, cellHeight);
			rect.left = cellLeft;
			rect.right = (cellLeft + cellWidth);
		}
	}

	public static void setDayTextSize(int integer) {
		// The size is scaled by density and shared by all instances, so 16 at density 2.0 gives 32
		// px. It is applied on the next draw.
		dayTextSize = integer * MApplication.density;
	}

	public static void setLunarTextSize(int integer) {
		lunarTextSize = integer * MApplication.density;
	}

	public final void setMonth(int year, int month) {
		monthHelper = new MonthDisplayHelper(year, month);
		buildCells();
		invalidate();
	}

	public final void setDataProvider(ThemeColors dataProvider) {
		this.dataProvider = dataProvider;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 7; j++) {
				monthHelper.isWithinCurrentMonth(i, j);
				if (dataProvider != null) {
					// The subclass checks come first because those cells would also match DayCell.
					// The selected (today) cell is recoloured afterwards, so its colour wins.
					if (cells[i][j] instanceof HolidayCell) {
						cells[i][j].setNumberColor(dataProvider
								.getPositiveColor());
					} else if (cells[i][j] instanceof NormalDayCell) {
						cells[i][j].setNumberColor(dataProvider
								.getDividerColor());
					} else if (cells[i][j] instanceof DayCell) {
						cells[i][j].setNumberColor(dataProvider
								.getTextColor());
					}
				}
				if ((cells[i][j] == selectedCell) && (dataProvider != null)) {
					selectedCell.setNumberColor(dataProvider.getShadowColor());
				}
				cells[i][j].numberPaint.setTextSize(dayTextSize);
				cells[i][j].lunarPaint.setTextSize(lunarTextSize);
				cells[i][j].drawContent(canvas);
			}
		}


	}

	public void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		buildCells();
		// Passes a bottom of six cell heights, matching the height onMeasure reports.
		super.onLayout(changed, left, top, right, 6
				* cellHeight);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, 6 * cellHeight);
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (cellListener != null) {
			DayCell[] row;
			int rowCount = cells.length;
			for (int i = 0; i < rowCount; i++) {
				row = cells[i];
				int cellCount = row.length;
				for (int j = 0; j < cellCount; j++) {
					DayCell cell = row[j];
					if (cell.contains(((int) event.getX()),
							((int) event.getY()))) {
						CalendarMarker listener = this.cellListener;
					}
				}
			}
		}
		return super.onTouchEvent(event);
	}
}
