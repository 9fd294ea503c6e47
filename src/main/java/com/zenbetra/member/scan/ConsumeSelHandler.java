/*
 * Reacts to message 101 from ConsumeInfoTask after the normal dispatch has run, and may show the
 * selection screen's loading dialog through ConsumeSelDialogRunnable.
 */
package com.zenbetra.member.scan;

import android.os.Handler;
import android.os.Message;

class ConsumeSelHandler extends Handler {
	final ConsumeSelActivity activity;

	ConsumeSelHandler(ConsumeSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);

		switch (msg.what) {
		// Delayed request to show the loading dialog
		case 101:
			// The dialog is shown only while the request is still running, the dialog exists and
			// is hidden, and the activity has window focus.
			if (activity.loading && activity.loadingDialog != null && !activity.loadingDialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new ConsumeSelDialogRunnable(this));
			}
			break;
		default:
			break;
		}
	}
}
