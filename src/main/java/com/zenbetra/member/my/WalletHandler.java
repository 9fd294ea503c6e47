/*
 * Handler for the wallet activity that first dispatches each message normally. For message 101 it
 * then shows the loading dialog, but only if loading is still flagged, the dialog exists and is
 * hidden, and the window has focus.
 */
package com.zenbetra.member.my;

import android.os.Handler;
import android.os.Message;

class WalletHandler extends Handler {
	final WalletActivity activity;

	WalletHandler(WalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (activity.loadingFlag && activity.loadingDialog != null
					&& !activity.loadingDialog.isShowing()
					&& activity.hasWindowFocus()) {
				// runOnUiThread runs the task at once when called on the UI thread, and posts it
				// otherwise.
				activity.runOnUiThread(new ShowWalletDialogTask(WalletHandler.this));
			}
			break;
		default:
			break;
		}
	}
}
