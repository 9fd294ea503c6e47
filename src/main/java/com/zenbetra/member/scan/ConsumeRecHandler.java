/*
 * Reacts to message 101 from ConsumeRecLoadTask after the normal dispatch has run, and may show
 * the record screen's loading dialog through ConsumeRecDialogRunnable.
 */
package com.zenbetra.member.scan;

import android.os.Handler;
import android.os.Message;

class ConsumeRecHandler extends Handler {
	final ConsumeRecActivity activity;

	ConsumeRecHandler(ConsumeRecActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);

		switch (msg.what) {
		// Delayed request to show the loading dialog
		case 101:
			// The dialog is shown only while the load is still running, the dialog exists and is
			// hidden, and the activity has window focus.
			if (activity.loading && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new ConsumeRecDialogRunnable(this));
			}
			break;
		default:
			break;
		}
	}
}
