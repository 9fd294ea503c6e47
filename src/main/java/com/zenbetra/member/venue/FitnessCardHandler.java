package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

/**
 * simple handler class for dispatching UI updates.
 * 
 */
class FitnessCardHandler extends Handler {
	final FitnessCardActivity activity;

	FitnessCardHandler(FitnessCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);

		switch (msg.what) {
		case 101:
			// Message 101 shows the loading dialog only while isLoading is set, the dialog exists but
			// is hidden, and the window has focus.
			if (this.activity.isLoading && this.activity.dialog != null && !this.activity.dialog.isShowing()) {
				if (this.activity.hasWindowFocus())
					this.activity.runOnUiThread(new FitnessCardProgressShower(this));
			}
			break;
		
		default:
			break;
		}
	}

}
