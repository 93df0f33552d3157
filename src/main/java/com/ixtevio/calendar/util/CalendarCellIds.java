/*
 * Constant lookup tables from a grid position to a layout view id. Three parallel 6-by-7 arrays
 * give the three text views of each day cell, and one array gives the seven weekday header views.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.R;

/** 日历中的一天
 *  行列对应的资源ID */
public final class CalendarCellIds {
	/**
	 * Indexed [row][column], and the digits in each id name give its place, so textView23 sits at
	 * firstRowIds[2][3]. Six rows are enough: a 31-day month that starts in the last column fills
	 * one day of row 0, four full rows, and two days of row 5.
	 */
	public static final int[][] firstRowIds = new int[][] { { R.id.textView00, R.id.textView01, R.id.textView02, R.id.textView03, R.id.textView04, R.id.textView05, R.id.textView06 }, { R.id.textView10, R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView14,
			R.id.textView15, R.id.textView16 }, { R.id.textView20, R.id.textView21, R.id.textView22, R.id.textView23, R.id.textView24, R.id.textView25, R.id.textView26 }, { R.id.textView30, R.id.textView31, R.id.textView32, R.id.textView33, R.id.textView34,
			R.id.textView35, R.id.textView36 }, { R.id.textView40, R.id.textView41, R.id.textView42, R.id.textView43, R.id.textView44, R.id.textView45, R.id.textView46 }, { R.id.textView50, R.id.textView51, R.id.textView52, R.id.textView53, R.id.textView54,
			R.id.textView55, R.id.textView56 } };
	/**
	 * Same [row][column] layout as firstRowIds, so one index pair reaches both the first and the
	 * second view of a cell; every id here ends in _1.
	 */
	public static final int[][] secondRowIds = new int[][] { { R.id.textView00_1, R.id.textView01_1, R.id.textView02_1, R.id.textView03_1, R.id.textView04_1, R.id.textView05_1, R.id.textView06_1 }, { R.id.textView10_1, R.id.textView11_1, R.id.textView12_1,
			R.id.textView13_1, R.id.textView14_1, R.id.textView15_1, R.id.textView16_1 }, { R.id.textView20_1, R.id.textView21_1, R.id.textView22_1, R.id.textView23_1, R.id.textView24_1, R.id.textView25_1, R.id.textView26_1 }, { R.id.textView30_1,
			R.id.textView31_1, R.id.textView32_1, R.id.textView33_1, R.id.textView34_1, R.id.textView35_1, R.id.textView36_1 }, { R.id.textView40_1, R.id.textView41_1, R.id.textView42_1, R.id.textView43_1, R.id.textView44_1, R.id.textView45_1, R.id.textView46_1 },
			{ R.id.textView50_1, R.id.textView51_1, R.id.textView52_1, R.id.textView53_1, R.id.textView54_1, R.id.textView55_1, R.id.textView56_1 } };
	/**
	 * Third view of each cell under the same indexing, with ids ending in _2. All three arrays
	 * must keep the same 6-by-7 shape for shared indexes to stay valid.
	 */
	public static final int[][] thirdRowIds = new int[][] { { R.id.textView00_2, R.id.textView01_2, R.id.textView02_2, R.id.textView03_2, R.id.textView04_2, R.id.textView05_2, R.id.textView06_2 }, { R.id.textView10_2, R.id.textView11_2, R.id.textView12_2,
			R.id.textView13_2, R.id.textView14_2, R.id.textView15_2, R.id.textView16_2 }, { R.id.textView20_2, R.id.textView21_2, R.id.textView22_2, R.id.textView23_2, R.id.textView24_2, R.id.textView25_2, R.id.textView26_2 }, { R.id.textView30_2,
			R.id.textView31_2, R.id.textView32_2, R.id.textView33_2, R.id.textView34_2, R.id.textView35_2, R.id.textView36_2 }, { R.id.textView40_2, R.id.textView41_2, R.id.textView42_2, R.id.textView43_2, R.id.textView44_2, R.id.textView45_2, R.id.textView46_2 },
			{ R.id.textView50_2, R.id.textView51_2, R.id.textView52_2, R.id.textView53_2, R.id.textView54_2, R.id.textView55_2, R.id.textView56_2 } };

	/**
	 * One id per weekday column.
	 */
	public static final int[] weekdayNameIds = new int[] { R.id.week0, R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6 };

}
