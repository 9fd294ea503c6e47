package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class FitnessDetailHandler extends Handler {
	final FitnessDetailActivity activity;

	FitnessDetailHandler(FitnessDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);

		switch (msg.what) {
		case 101:
			// Message 101 shows the loading dialog only while detailRequesting is set, the dialog
			// exists hidden, and the window is focused.
			if (this.activity.detailRequesting) {
				if (this.activity.dialog != null
						&& !this.activity.dialog.isShowing()) {
					if (this.activity.hasWindowFocus())
						this.activity
								.runOnUiThread(new FitnessDetailProgressShower(
										this));
				}
			}
			break;
		default:
			break;
		}

	}

}
