package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the comment progress dialog on message 101.
 */
class AddCommentHandler extends Handler {
	final AddCommentActivity activity;
	AddCommentHandler(AddCommentActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void dispatchMessage(Message msg) {
		// The superclass dispatch runs first, then the dialog check.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			// Shows only while submitting, the dialog exists and is hidden, and the window has
			// focus.
			if (activity.submitting && activity.progressDialog != null
					&& !activity.progressDialog.isShowing()
					&& activity.hasWindowFocus()) {
				activity.runOnUiThread(new DialogShowRunnable(this));
			}
			break;
		}
	}
}
