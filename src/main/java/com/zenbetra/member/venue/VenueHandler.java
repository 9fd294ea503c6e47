/*
 * Handler for the venue screen. Message 100 resets the application's exit state to 0. Message 101
 * shows the screen's dialog unless a refresh is pending, no dialog exists, the dialog is already
 * showing, or the window lacks focus.
 */
package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

class VenueHandler extends Handler {
	
	final VenueActivity activity;
	
	VenueHandler(VenueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 100:
			// 重置退出状态
			((MyApplication)activity.context.getApplicationContext()).setExitState(0);
			break;
		case 101:
			if (activity.pendingRefresh || activity.dialog == null) {
				return;
			}
			if (! activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new ShowVenueDialogRunnable(this));
			}
			break;
		}
	}
}
