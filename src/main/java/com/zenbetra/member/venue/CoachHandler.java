package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class CoachHandler extends Handler {
	
	final CoachActivity activity;
	
	CoachHandler(CoachActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg1) {
		// super runs first; the dialog check follows for message 101.
		super.dispatchMessage(msg1);
		switch (msg1.what) {
		case 101 :
			// Shows the dialog only while dataLoaded is set, the dialog exists and is hidden, and
			// the window has focus.
			if (activity.dataLoaded && activity.progressDialog != null && !activity.progressDialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new CoachDialogShower(this));
			}
			break;
		}
	}
	
}
