package com.zenbetra.member.sport;

import android.os.Handler;
import android.os.Message;

/**
 * Handles message 101, which RefundRecordTask sends 150 ms after a load starts.
 */
class RefundRecordHandler extends Handler {

	final RefundRecordActivity activity;
	
	RefundRecordHandler(RefundRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			// The dialog opens only if the load is still running after the delay, it is not
			// already up and the window has focus.
			if (activity.isLoading && activity.loadingDialog != null && !activity.loadingDialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new ShowDialogRunnable(this));
			}
			break;
		}
	}
}
