/*
 * Shows FriendActivity's loading dialog on message 101, through DialogShowRunnable2 on the UI
 * thread, unless it is loading more, has no dialog, already shows it, or lacks window focus.
 */
package com.zenbetra.member.healthnew;

import android.os.Handler;
import android.os.Message;

class FriendHandler extends Handler {

	final FriendActivity activity;

	FriendHandler(FriendActivity a) {
		activity = a;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (!(activity.loadingMore
					|| activity.dialog == null
					|| activity.dialog.isShowing() || !activity.hasWindowFocus())) {
				activity.runOnUiThread(new DialogShowRunnable2(this));
			}
			break;
		}
	}

}
