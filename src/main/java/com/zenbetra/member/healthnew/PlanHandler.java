/*
 * Handles MyCalActivity's message 101, sent 150 ms after FetchWeekDaysTask starts, by showing the
 * loading dialog.
 */
package com.zenbetra.member.healthnew;

import android.os.Handler;
import android.os.Message;

class PlanHandler extends Handler {
	final MyCalActivity activity;

	PlanHandler(MyCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
			case 101:
				// The dialog is shown only while the fetch is still busy and the window has focus.
				if (activity.busy && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()) {
					activity.runOnUiThread(new DialogShowRunnable(this));
				}
				break;
		}
	}
}
