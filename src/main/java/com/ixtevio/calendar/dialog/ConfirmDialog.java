/*
 * Asks the user to confirm deleting an event group, then on confirm removes the event through the
 * shared database helper, cancels its alarm, notifies the owner's handler, broadcasts a refresh
 * and dismisses. initViews finds the views, bindListeners attaches the button listeners and
 * loadData sets the message text. initViews must therefore run before the other two, since they
 * dereference the fields it sets. markRefreshed switches which handler message the confirm path
 * sends.
 */
package com.ixtevio.calendar.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixtevio.calendar.R;
import com.ixtevio.calendar.activity.MApplication;
import com.ixtevio.calendar.receiver.ReceiverToCallAlarm;

/**
 * 确认对话框
 */
public final class ConfirmDialog extends BaseDialog implements View.OnClickListener,
		DialogInitializer {

	Button okButton;
	Button cancelButton;
	TextView messageView;

	/**
	 * groupId selects both the event to delete and the alarm to cancel; position is handed back to
	 * the handler as arg1.
	 */
	int groupId;
	int position;
	/**
	 * Set only by markRefreshed; once true, confirm sends message 104 instead of message 103
	 * carrying the position.
	 */
	boolean refreshed;

	public ConfirmDialog(Context context, int groupId, int position,
			Handler handler) {
		super(context, R.layout.confirm_dialog, handler);
		this.initializer = this;
		this.groupId = groupId;
		this.position = position;
	}

	@Override
	public final void initViews() {
		messageView = (TextView) findViewById(R.id.message);
		okButton = (Button) findViewById(R.id.ok_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
	}

	@Override
	public final void bindListeners() {
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public final void loadData() {
		String message = getContext().getString(R.string.delete_group_message);
		messageView.setText(message);
	}

	public final void markRefreshed() {
		this.refreshed = true;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.ok_button:
			// The database is opened before the delete, and the finally block closes it and
			// dismisses the dialog even when the delete, the alarm cancel or the broadcast throws;
			// exceptions are only printed.
			try {
				MApplication.dbHelper.openDatabase();

				MApplication.dbHelper.deleteEvent(groupId);
				// A deleted event's alarm must not ring later.
				ReceiverToCallAlarm.cancel(getContext(), groupId);

				// Both branches are skipped when no handler was supplied, but the broadcast below
				// still goes out.
				if (messageHandler != null && !refreshed) {
					messageHandler.obtainMessage(103, position, 0).sendToTarget();
				} else if (messageHandler != null) {
					messageHandler.obtainMessage(104).sendToTarget();
				}

				// Broadcasts com.ixtevio.calendar.REFRESH after the delete and the handler message.
				Intent intent = new Intent("com.ixtevio.calendar.REFRESH");
				getContext().sendBroadcast(intent);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				MApplication.dbHelper.closeDatabase();
				dismiss();
			}
			break;
		case R.id.cancel_button:
			dismiss();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Puts the dialog at the bottom of the screen, spanning the screen width recorded in
		// MApplication.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = MApplication.screenWidth;
	}
}
