/*
 * Handles message 101 for FriendActivity by showing its loading dialog on the UI thread. It does
 * so only when no search is active, the dialog exists and is hidden, and the window has focus.
 */
package com.zenbetra.member.health;

import android.os.Handler;
import android.os.Message;

class FriendActivityHandler extends Handler {
	
	FriendActivity activity;
	
	FriendActivityHandler (FriendActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (!activity.searchActive
					&& activity.dialog != null
					&& !activity.dialog.isShowing()
					&& activity.hasWindowFocus()) {
				activity.runOnUiThread(new DialogShowRunnable(this));
			}
			break;
		}
	}
	
}
