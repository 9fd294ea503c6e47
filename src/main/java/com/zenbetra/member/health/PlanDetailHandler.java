/*
 * Reacts to two message codes for HealthPlanDetailActivity. 100 sets the application's exit state
 * to 0. 101 shows the activity's loading dialog through ShowDialogRunnable, but only when
 * canReject is false, the dialog exists and is hidden, and the window has focus.
 */
package com.zenbetra.member.health;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

class PlanDetailHandler extends Handler {

	HealthPlanDetailActivity activity;
	
	PlanDetailHandler(HealthPlanDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 100:
			((MyApplication) activity.context.getApplicationContext()).setExitState(0);
			break;
		case 101:
			if (!activity.canReject && activity.dialog != null && !activity.dialog.isShowing()
					&& activity.hasWindowFocus()) {
				activity.runOnUiThread(new ShowDialogRunnable(this));
			}
			break;
		}
	}
	
}
