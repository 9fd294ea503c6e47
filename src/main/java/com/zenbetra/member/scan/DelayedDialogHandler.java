/*
 * Handles message 101 posted by ConsumeRecordLoadTask. When it arrives after the delay, it shows
 * the loading dialog only if the load is still running, the dialog exists and is hidden, and the
 * activity has window focus.
 */
package com.zenbetra.member.scan;

import android.os.Handler;
import android.os.Message;

class DelayedDialogHandler extends Handler {
	final ConsumeInfoActivity activity;
	DelayedDialogHandler(ConsumeInfoActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101: {
			// show the loading dialog only if it is still needed
			if (activity.loading && activity.dialog!=null && !activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new ShowDialogRunnable(this));
			}
		}
			break;
		default:
			break;
		}
	}
}
