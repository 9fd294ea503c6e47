/*
 * Handles the delayed message 101 by posting HealthAddProjectShowRunnable to the UI thread. It
 * does this only while not confirmed, with a dialog that exists and is hidden, and with the window
 * focused; other messages get only the default dispatch.
 */
package com.zenbetra.member.health;

import android.os.Handler;
import android.os.Message;

class HealthAddProjectHandler extends Handler {

	final HealthAddProjectActivity activity;
	
	HealthAddProjectHandler(HealthAddProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (!activity.confirmed && activity.dialog != null
					&& !activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new HealthAddProjectShowRunnable(this));
			}
			break;
		default:
			break;
		}
	}

}
