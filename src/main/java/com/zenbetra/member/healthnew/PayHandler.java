/*
 * Handles PayActivity's messages: 101 shows the loading dialog if a submit is still pending, and
 * 102 starts PayHealthPlanTask.
 */
package com.zenbetra.member.healthnew;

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
				// Nothing is shown once the task has finished or the window has lost focus, so a
				// fast reply never flashes the dialog.
				if (activity.isSubmitting && activity.loadingDialog != null && !activity.loadingDialog.isShowing() && activity.hasWindowFocus()) {
					activity.runOnUiThread(new PayDialogShowRunnable(this));
				}
				break;
			case 102:
				new PayHealthPlanTask(activity).execute("");
				break;
		}
	}
}
