/*
 * Shows a list of strings in a PopupWindow anchored below a view and one third of the screen wide.
 * The constructor measures the display, inflates the dropdown layout and wires up a
 * DropdownAdapter, which reads items and context from this object. Callers attach an item
 * listener, call showBelow to open the popup and call dismiss to close it.
 */
package com.ixtevio.calendar.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixtevio.calendar.R;

public final class DropdownPopup {

	private PopupWindow popupWindow;
	private ListView listView;
	String[] items;
	Context context;

	public DropdownPopup(Context context, String[] items)
	{
		this.context = context;
		
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// The popup width is a third of this value; a 1080-pixel-wide display gives a
		// 360-pixel-wide popup.
		int screenW = dm.widthPixels;
		
		this.items = items;
		View dropdown = LayoutInflater.from(context).inflate(R.layout.dropdown, null);
		listView = (ListView) dropdown.findViewById(R.id.dropdown_listview);
		listView.setAdapter(new DropdownAdapter(this));
		popupWindow = new PopupWindow(dropdown, screenW / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	public final void dismiss()
	{
		popupWindow.dismiss();
	}
	
	public final void showBelow(View v)
	{
		popupWindow.showAsDropDown(v, 0, 0);
		// Focus and outside touch are set after the popup is already showing, so update() is
		// needed to apply them to the open window.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener)
	{
		listView.setOnItemClickListener(itemClickListener);
	}
}
