/*
 * Holds two static tables of ids, cal01 to cal42 and nongli01 to nongli42. Both have 42 entries in
 * ascending numeric order, so the same index reaches the same position in each table.
 */
package com.ixtevio.calendar.util;

import com.ixtevio.calendar.R;

public final class ExtraResourceIds {
    /**
     * Index 0 is cal01. The table has 42 slots, the same length as the label arrays in
     * MonthLabelBuilder.
     */
    public static int[] groupIdsFirst;
    /**
     * Has the same order and length as groupIdsFirst. Both fields are public and not final, so any
     * caller can reassign them or change their entries.
     */
    public static int[] groupIdsSecond;

    static {
        groupIdsFirst = new int[]{R.id.cal01, R.id.cal02, R.id.cal03, R.id.cal04, R.id.cal05, R.id.cal06, R.id.cal07, R.id.cal08,
                R.id.cal09, R.id.cal10, R.id.cal11, R.id.cal12, R.id.cal13, R.id.cal14, R.id.cal15, R.id.cal16, R.id.cal17,
                R.id.cal18, R.id.cal19, R.id.cal20, R.id.cal21, R.id.cal22, R.id.cal23, R.id.cal24, R.id.cal25, R.id.cal26,
                R.id.cal27, R.id.cal28, R.id.cal29, R.id.cal30, R.id.cal31, R.id.cal32, R.id.cal33, R.id.cal34, R.id.cal35,
                R.id.cal36, R.id.cal37, R.id.cal38, R.id.cal39, R.id.cal40, R.id.cal41, R.id.cal42};
        groupIdsSecond = new int[]{R.id.nongli01, R.id.nongli02, R.id.nongli03, R.id.nongli04, R.id.nongli05, R.id.nongli06, R.id.nongli07, R.id.nongli08,
                R.id.nongli09, R.id.nongli10, R.id.nongli11, R.id.nongli12, R.id.nongli13, R.id.nongli14, R.id.nongli15, R.id.nongli16, R.id.nongli17,
                R.id.nongli18, R.id.nongli19, R.id.nongli20, R.id.nongli21, R.id.nongli22, R.id.nongli23, R.id.nongli24, R.id.nongli25, R.id.nongli26,
                R.id.nongli27, R.id.nongli28, R.id.nongli29, R.id.nongli30, R.id.nongli31, R.id.nongli32, R.id.nongli33, R.id.nongli34, R.id.nongli35,
                R.id.nongli36, R.id.nongli37, R.id.nongli38, R.id.nongli39, R.id.nongli40, R.id.nongli41, R.id.nongli42};
    }
}
