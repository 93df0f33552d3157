/*
 * Static helpers for two dialogs: a notice that there is no network, and a constellation list
 * whose chosen entry is both saved to preferences and reported to a handler.
 */
package com.ixtevio.calendar.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.util.AppPreferences;
import com.ixtevio.calendar.util.WidgetConfig;

public final class ActivityHelper {
	// 无网络提示
	public static void showNetworkDialog(Activity activity) {
		// A positive button with a null listener just closes the dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.network_title).setMessage(R.string.network_message)
				.setPositiveButton(R.string.network_ok, null).show();
	}

	// 选择星座：保存所选序号(astro_id_key)，并以消息 101 (arg1 = 序号) 通知 handler
	public static void startAction(Activity activity, final Handler handler) {
		new AlertDialog.Builder(activity).setTitle(R.string.astro_choose)
				.setItems(R.array.name_list, new AstroChoiceListener(handler)).show();
	}

	static final class AstroChoiceListener implements DialogInterface.OnClickListener {
		final Handler handler;

		AstroChoiceListener(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the tapped position in name_list. It is committed before message 101 is
			// posted, so a handler that reads astro_id_key already sees the new value.
			AppPreferences.getInstance().putInt(WidgetConfig.astroIdKey, which);
			AppPreferences.commit();
			handler.obtainMessage(101, which, 0).sendToTarget();
		}
	}
}
