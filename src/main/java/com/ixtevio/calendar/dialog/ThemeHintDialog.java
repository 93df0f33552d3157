/*
 * A dialog with no title that shows one layout; its OK button dismisses it.
 */
package com.ixtevio.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.ixtevio.calendar.R;

/**
 * 首次启动的提示：日历可以换颜色主题。
 */
public class ThemeHintDialog extends Dialog implements View.OnClickListener {

	public ThemeHintDialog(Context context) {
		super(context);
		// The no-title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_theme_first_dialog);
		findViewById(R.id.theme_hint_ok).setOnClickListener(this);
	}

	public void onClick(View view) {
		dismiss();
	}
}
