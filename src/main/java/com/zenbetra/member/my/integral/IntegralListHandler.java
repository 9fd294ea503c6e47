package com.zenbetra.member.my.integral;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the loading dialog for message 101 when the record load runs longer than 150 ms.
 */
class IntegralListHandler extends Handler{
	final IntegralListActivity activity;
	IntegralListHandler(IntegralListActivity activity){
		this.activity = activity;
	}
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch(msg.what){
			case 101:
				// Show the dialog only while the task runs (dataLoaded), not when it is missing or
				// already showing, or when the window lacks focus.
				if(this.activity.dataLoaded && this.activity.dialog != null && !this.activity.dialog.isShowing() && this.activity.hasWindowFocus()){
					activity.runOnUiThread(new IntegralListDialogRunnable(this));
				}
				break;
		}
	}
}
