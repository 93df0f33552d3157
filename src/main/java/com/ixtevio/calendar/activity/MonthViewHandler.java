package com.ixtevio.calendar.activity;

import android.os.Handler;
import android.os.Message;

import com.ixtevio.calendar.bean.DateBean;
import com.ixtevio.calendar.bean.DateCellData;
import com.ixtevio.calendar.util.DateFormatUtil;
import com.ixtevio.calendar.util.ResourceIds;
import com.ixtevio.calendar.view.DateView;

final class MonthViewHandler extends Handler {
	final MonthView monthView;

	MonthViewHandler(MonthView monthView) {
		super();
		this.monthView = monthView;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		// 100: the picked date replaces the static year, month and day, and is synced to the
		// application before the grid is redrawn.
		case 100:// 'd'
			MonthView.year = ((DateBean) message.obj).getYear();
			MonthView.month = ((DateBean) message.obj).getMonth();
			MonthView.day = ((DateBean) message.obj).getDay();
			monthView.syncDateToApplication();
			monthView.updateMonthView();
			break;

		// 102: moves the selection from the cell at todayIndex to the cell at arg1. Cell i sits in
		// row i / 7, column i % 7, so cell 9 is row 1, column 2.
		case 102:// 'f'
			int pageIndex1 = message.arg1;
			DateView dateview1 = (DateView) monthView.weekRowsContainer.getChildAt(monthView.todayIndex / 7)
					.findViewById(ResourceIds.weekdayLabelIds[monthView.todayIndex % 7]);
			DateCellData celldata1 = dateview1.getCell();
			celldata1.selected = false;
			celldata1.cellIndex = monthView.spareCounter;
			celldata1.cellRow = monthView.spareIndex;

			// The old cell keeps its today mark only when todayIndex equals firstDayOffset and the
			// shown year and month are the current ones; otherwise its background is cleared.
			if (monthView.todayIndex == monthView.firstDayOffset
					&& DateFormatUtil.getInstance().formatCurrentAsInt("yyyy") == MonthView.year
					&& DateFormatUtil.getInstance().formatCurrentAsInt("MM") == MonthView.month) {
				celldata1.today = true;
			} else {
				monthView.weekRowsContainer.getChildAt(monthView.todayIndex / 7).findViewById(
						ResourceIds.weekdayLabelIds[monthView.todayIndex % 7]).setBackgroundResource(0);
			}

			dateview1.setCell(celldata1);
			dateview1.invalidate();
			monthView.loadEventsForDay(monthView.dayLabels[pageIndex1]);
			DateView dateview2 = (DateView) monthView.weekRowsContainer.getChildAt(pageIndex1 / 7).findViewById(
					ResourceIds.weekdayLabelIds[pageIndex1 % 7]);
			DateCellData celldata2 = dateview2.getCell();
			celldata2.selected = true;
			dateview2.setCell(celldata2);
			dateview2.invalidate();
			// The new cell's index and row are saved so the next move can write them back onto the
			// cell it deselects.
			monthView.spareCounter = dateview2.getCellIndex();
			monthView.spareIndex = dateview2.getCellRow();
			// dayLabels entries must parse as integers, or Integer.valueOf throws.
			MonthView.day = Integer.valueOf(monthView.dayLabels[pageIndex1]);
			monthView.todayIndex = pageIndex1;
			break;
		// 103: arg1 must be a valid position in eventItems.
		case 103:// 'g'
			int position = message.arg1;
			monthView.eventItems.remove(position);
			monthView.eventListAdapter.notifyDataSetChanged();
			break;
		}
	}

}
