/*
 * On message code 101, shows CoachReserveActivity's dialog on the UI thread. This happens only
 * when the activity's flag is false, the dialog exists and is hidden, and the window has focus.
 */
package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class CoachReserveHandler extends Handler {

	final CoachReserveActivity activity;
	
	
	
	CoachReserveHandler(CoachReserveActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		
		case 101:
			// 对话框未显示时在界面线程中显示
			if (!activity.flag) {
				if (activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()) {
					activity.runOnUiThread(new ShowDialogRunnable3(this));
				}
			}
			break;
		}
	}
	
}
