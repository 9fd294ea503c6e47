/*
 * Handles messages for IntegralOverListActivity. On message 101 it shows the activity's dialog
 * through ShowDialogTask, but only when the activity is marked visible, the dialog exists and is
 * hidden, and the window has focus.
 */
package com.zenbetra.member.my.integral;

import android.os.Handler;
import android.os.Message;

class DialogHandler extends Handler{

	final IntegralOverListActivity activity;

	DialogHandler(IntegralOverListActivity activity){
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The base dispatch runs first, then the switch on what; any other message does nothing
		// here.
		super.dispatchMessage(msg);
		switch(msg.what){
		//显示对话框
		case 101:
			if(activity.visible && null != activity.dialog && !activity.dialog.isShowing()
					&& activity.hasWindowFocus()){
				activity.runOnUiThread(new ShowDialogTask(this));
			}
			break;
		}
	}

}
