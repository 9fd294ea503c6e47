/*
 * Shows RemindActivity's loading dialog when message 101 arrives and a submit is still pending.
 */
package com.zenbetra.member.healthnew;

import android.os.Handler;
import android.os.Message;

class RemindHandler extends Handler {
	final RemindActivity activity;

	RemindHandler(RemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
			case 101:
				// The dialog must exist and be hidden, and the window must have focus; otherwise
				// nothing is shown.
				if (activity.isSubmitting && activity.loadingDialog != null && !activity.loadingDialog.isShowing() && activity.hasWindowFocus()) {
					activity.runOnUiThread(new DialogShowRunnable3(this));
				}
				break;
		}
	}
}
