package com.zenbetra.member.my;

import android.os.Handler;
import android.os.Message;

/**
 * Message 101 shows the loading dialog only while loading, with the dialog present, hidden, and
 * the window focused.
 */
class RankHandler extends Handler {
	final RankActivity activity;
	
	RankHandler(RankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if(activity.loading && activity.progressDialog != null && !activity.progressDialog.isShowing() && activity.hasWindowFocus()){
				activity.runOnUiThread(new RankShowRunnable(this));
			}
			break;
		}
	}

}
