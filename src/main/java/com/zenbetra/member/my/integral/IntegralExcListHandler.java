package com.zenbetra.member.my.integral;

import android.os.Handler;
import android.os.Message;

/**
 * Message 101 is the delayed request to show the loading dialog. It is sent by the load task
 * before the request and removed when the reply arrives.
 */
class IntegralExcListHandler extends Handler{
	final IntegralExcListActivity activity;
	IntegralExcListHandler(IntegralExcListActivity activity){
		this.activity = activity;
	}
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch(msg.what){
			case 101:
				// Show the dialog only while the task runs (dataLoaded), when it exists and is hidden,
				// and when the window has focus.
				if(activity.dataLoaded && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()){
					activity.runOnUiThread(new IntegralExcListDialogRunnable(this));
				}
				break;
		}
	}
}
