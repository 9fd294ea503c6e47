/*
 * Handles LoginActivity messages: 101 shows the loading dialog on the UI thread, and 102 starts a
 * ChannelRegisterTask with the activity's pending code.
 */
package com.zenbetra.member.user;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
	LoginHandler(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	final LoginActivity activity;

	@Override
	public void dispatchMessage(Message msg) {
		// The base dispatch runs first, so any callback or handleMessage still sees the message.
		super.dispatchMessage(msg);
		switch (msg.what) {
		// The dialog shows only while sent, not already showing, and the window has focus.
		case 101:
			if (!activity.sent) {
				return;
			}
			if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
				if (activity.hasWindowFocus()) {
					activity.runOnUiThread(new LoginHandlerDialogRunnable(this));
				}
			}
			break;
		case 102:
			(new ChannelRegisterTask(activity)).execute(activity.pendingCode);
			break;
		}
	}
}
