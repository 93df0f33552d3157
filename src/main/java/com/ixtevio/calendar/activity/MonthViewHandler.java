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
		case 100:
			MonthView.year = ((DateBean) message.obj).getYear();
			MonthView.month = ((DateBean) message.obj).getMonth();
			MonthView.day = ((DateBean) message.obj).getDay();
			monthView.syncDateToApplication();
			monthView.updateMonthView();
			break;

		// 102: moves the selection from the cell at selectedCellIndex to the cell at arg1. Cell i sits in
		// row i / 7, column i % 7, so cell 9 is row 1, column 2.
		case 102:
			int newIndex = message.arg1;
			DateView oldView = (DateView) monthView.weekRowsContainer.getChildAt(monthView.selectedCellIndex / 7)
					.findViewById(ResourceIds.weekdayLabelIds[monthView.selectedCellIndex % 7]);
			DateCellData oldCell = oldView.getCell();
			oldCell.selected = false;
			oldCell.cellIndex = monthView.savedCellIndex;
			oldCell.cellRow = monthView.savedCellRow;

			// The old cell keeps its today mark only when selectedCellIndex equals todayCellIndex and the
			// shown year and month are the current ones; otherwise its background is cleared.
			if (monthView.selectedCellIndex == monthView.todayCellIndex
					&& DateFormatUtil.getInstance().formatCurrentAsInt("yyyy") == MonthView.year
					&& DateFormatUtil.getInstance().formatCurrentAsInt("MM") == MonthView.month) {
				oldCell.today = true;
			} else {
				monthView.weekRowsContainer.getChildAt(monthView.selectedCellIndex / 7).findViewById(
						ResourceIds.weekdayLabelIds[monthView.selectedCellIndex % 7]).setBackgroundResource(0);
			}

			oldView.setCell(oldCell);
			oldView.invalidate();
			monthView.loadEventsForDay(monthView.dayLabels[newIndex]);
			DateView newView = (DateView) monthView.weekRowsContainer.getChildAt(newIndex / 7).findViewById(
					ResourceIds.weekdayLabelIds[newIndex % 7]);
			DateCellData newCell = newView.getCell();
			newCell.selected = true;
			newView.setCell(newCell);
			newView.invalidate();
			// The new cell's index and row are saved so the next move can write them back onto the
			// cell it deselects.
			monthView.savedCellIndex = newView.getCellIndex();
			monthView.savedCellRow = newView.getCellRow();
			// dayLabels entries must parse as integers, or Integer.valueOf throws.
			MonthView.day = Integer.valueOf(monthView.dayLabels[newIndex]);
			monthView.selectedCellIndex = newIndex;
			break;
		// 103: arg1 must be a valid position in eventItems.
		case 103:
			int position = message.arg1;
			monthView.eventItems.remove(position);
			monthView.eventListAdapter.notifyDataSetChanged();
			break;
		}
	}

}
