/*
 * Caches the text view of one SingleChoiceAdapter row.
 */
package com.ixtevio.calendar.dataBaseAdapter;

import android.widget.TextView;

final class SingleChoiceHolder {
	TextView textView;
	final  SingleChoiceAdapter adapter;
	SingleChoiceHolder(SingleChoiceAdapter adapter){
		this.adapter = adapter;
	}
}
