/*
 * Turns delayed message 101 into showing CityActivity's loading dialog, but only when no selection
 * is in progress, the dialog exists and is not already showing, and the window has focus.
 */
package com.zenbetra.member;

import android.os.Handler;
import android.os.Message;

/**
 * 城市选择的Handler
 * 
 */
class CityHandler extends Handler {

	final CityActivity activity;

	CityHandler(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Default dispatch runs first, then the message code is checked.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (!activity.selecting && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new CityDismissRunnable(this));
			}
			break;
		}
	}

}
