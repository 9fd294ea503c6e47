/*
 * Message 101 posts HealthPlanShowRunnable to show the loading dialog, but only if no submission
 * is running, the dialog exists and is hidden, and the window has focus. Message 100 sets the
 * application's exit state to 0 through MyApplication.
 */
package com.zenbetra.member.health;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

class HealthPlanHandler extends Handler {

	final HealthPlanActivity activity;

	HealthPlanHandler(HealthPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (!activity.isSubmitting && activity.dialog != null
					&& !activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new HealthPlanShowRunnable(this));
			}
			break;
		case 100:
			((MyApplication)activity.context.getApplicationContext())
					.setExitState(0);
			break;
		default:
			break;
		}
	}

}
