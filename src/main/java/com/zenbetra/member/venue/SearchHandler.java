/*
 * Handler for the search screen. Message 101 shows the loading dialog unless the screen is
 * finished, no dialog exists, the dialog is already showing, or the window lacks focus.
 */
package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
	
	final SearchActivity activity;
	
	SearchHandler(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			// 显示对话框
			if (activity.finished || activity.loadingDialog == null) {
				return;
			}
			if (!activity.loadingDialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new ShowDialogRunnable(this));
			}
			break;
		}
	}
}
