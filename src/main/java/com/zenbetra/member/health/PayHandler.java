/*
 * Message 101 shows the progress dialog through PayProgressShowRunnable while resumed is false,
 * the dialog exists and is hidden, and the window has focus. Message 102, sent by
 * WeixinPayReceiver on result code 1, starts PayHealthPlanTask.
 */
package com.zenbetra.member.health;

import android.os.Handler;
import android.os.Message;

class PayHandler extends Handler {

	final PayActivity activity;
	
	PayHandler(PayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (!activity.resumed && activity.progressDialog != null
					&& !activity.progressDialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new PayProgressShowRunnable(this));
			}
			break;
		case 102:
			new PayHealthPlanTask(activity).execute("");
			break;
		default:
			break;
		}
	}
}
