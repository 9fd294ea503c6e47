package com.zenbetra.member.sport;

import android.os.Handler;
import android.os.Message;

class SportOrderHandler extends Handler {

	final SportOrderActivity activity;

	SportOrderHandler(final SportOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// 101 is posted 150 ms after a task starts; the dialog shows only while still requesting,
		// hidden and focused.
		switch (msg.what) {
		case 101:
			if (activity.requesting && activity.loadingDialog != null
					&& !activity.loadingDialog.isShowing()
					&& activity.hasWindowFocus()) {
				activity.runOnUiThread(new SportOrderDialogShower(this));
			}
			break;
		}
	}
}
