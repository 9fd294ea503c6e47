package com.zenbetra.member.healthnew;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

/**
 * Message 100 resets the app exit state to 0. Message 101 shows the dialog only while
 * pending, hidden, and focused.
 */
class DetailHandler extends Handler {

	final HealthPlanDetailActivity activity;

	DetailHandler(HealthPlanDetailActivity ac) {
		activity = ac;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Base dispatch runs first, so posted callbacks still run.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 100:
			((MyApplication) activity.context.getApplicationContext()).setExitState(0);
			break;
		case 101:
			if (!(!activity.pending
					|| activity.dialog == null
					|| activity.dialog.isShowing() || !activity.hasWindowFocus())) {
				activity.runOnUiThread(new ShowDialogRunnable(this));
			}
			break;
		}
	}

}
