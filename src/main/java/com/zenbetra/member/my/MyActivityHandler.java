/*
 * Handler for MyActivity. Message 101 shows the activity's dialog when conditions allow, and
 * message 100 resets the application's exit state to 0.
 */
package com.zenbetra.member.my;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

/**
 * Handler
 */
class MyActivityHandler extends Handler {
	final MyActivity activity;

	MyActivityHandler(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			// The dialog is shown only if the activity is alive, has a dialog that is hidden, and
			// holds window focus.
			if (!activity.destroyed && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new ShowPopupRunnable(this));
			}
			break;
		case 100:
			((MyApplication) activity.context.getApplicationContext()).setExitState(0);
		}
	}
}
