package com.ixtevio.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing one layout. onCreate sets the content view, keeps the window's attributes in
 * layoutParams, then runs the initializer's initViews, bindListeners and loadData, in that order.
 */
public abstract class BaseDialog extends Dialog {
	protected DialogInitializer initializer;
	protected Handler messageHandler;
	protected WindowManager.LayoutParams layoutParams;
	private final int layoutResId;

	public BaseDialog(Context context, int layoutResId, Handler handler) {
		super(context);
		this.layoutResId = layoutResId;
		this.messageHandler = handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutResId);
		layoutParams = getWindow().getAttributes();
		if (initializer != null) {
			initializer.initViews();
			initializer.bindListeners();
			initializer.loadData();
		}
	}
}
