/*
 * Shows MyIntegralActivity's loading dialog when the delayed message 101 arrives, but only if a
 * load task is still running.
 */
package com.zenbetra.member.my.integral;

import android.os.Handler;
import android.os.Message;

class MyIntegralHandler extends Handler {
	final MyIntegralActivity activity;
	
	MyIntegralHandler(MyIntegralActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		// The base dispatch runs first, so a message callback or handleMessage still receives the
		// message before the dialog check.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			// show the loading dialog only while a request is still running
			if(activity.resumed && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new MyIntegralShowRunnable(this));
			}
			break;
		}
	}
}
