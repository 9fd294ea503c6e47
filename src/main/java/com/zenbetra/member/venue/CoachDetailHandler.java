package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class CoachDetailHandler extends Handler {
	
	final CoachDetailActivity activity;
	
	CoachDetailHandler(CoachDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		// super runs first; message 101 is then checked for showing the dialog.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101 : 
			// Shows the dialog only while collectPending is set, the dialog is hidden and the
			// window has focus.
			if (activity.collectPending && activity.progressDialog != null && !activity.progressDialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new CoachDetailDialogShower(this));
			}
			break;
		}
	}
	
}
