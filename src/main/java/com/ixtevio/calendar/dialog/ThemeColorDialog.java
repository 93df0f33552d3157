package com.ixtevio.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.ColorCallback;
import com.ixtevio.calendar.activity.WidgetMonthConfig;
import com.ixtevio.calendar.bean.ThemeColors;

/**
 * Lists the seven colours of a month widget's style, each with its current colour. A row opens the
 * colour picker; the chosen colour goes to the handler as message 20 with arg1 the colour and arg2
 * the row: 0 title, 1 week, 2 holiday, 3 text, 4 today, 5 line (other-month days), 6 weekend.
 */
public class ThemeColorDialog extends Dialog {

	public ThemeColorDialog(Context context, Handler handler, ThemeColors style) {
		super(context);
		setTitle(R.string.widget_config_font_color);
		int[] colors = { style.getBorderColor(), style.getHighlightColor(), style.getNegativeColor(),
				style.getTextColor(), style.getShadowColor(), style.getDividerColor(), style.getPositiveColor() };
		String[] names = context.getResources().getStringArray(R.array.widget_color_targets);
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < colors.length; i++) {
			TextView row = new TextView(context);
			row.setText(names[i]);
			row.setPadding(30, 20, 30, 20);
			ColorDrawable swatch = new ColorDrawable(colors[i]);
			swatch.setBounds(0, 0, 40, 40);
			row.setCompoundDrawables(swatch, null, null, null);
			row.setCompoundDrawablePadding(20);
			row.setOnClickListener(new RowListener(context, handler, i, colors[i]));
			list.addView(row);
		}
		setContentView(list);
	}

	/** Places the dialog this many pixels from the top, below the preview. */
	public void setTopOffset(int offset) {
		getWindow().setGravity(Gravity.TOP);
		getWindow().getAttributes().y = offset;
	}

	/** 一行：关掉本框，打开取色框，取得的颜色连同行号以消息 20 交给 handler */
	final class RowListener implements View.OnClickListener, ColorCallback {
		final Context context;
		final Handler handler;
		final int target, color;

		RowListener(Context context, Handler handler, int target, int color) {
			this.context = context;
			this.handler = handler;
			this.target = target;
			this.color = color;
		}

		public void onClick(View v) {
			dismiss();
			WidgetMonthConfig.showColorPicker(context, color, this);
		}

		public void setColor(int chosen) {
			handler.obtainMessage(20, chosen, target).sendToTarget();
		}
	}
}
