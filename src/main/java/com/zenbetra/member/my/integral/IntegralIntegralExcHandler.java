package com.zenbetra.member.my.integral;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the loading dialog for message 101 when the goods load runs longer than 150 ms.
 */
class IntegralIntegralExcHandler extends Handler{
	final IntegralIntegralExcActivity activity;
	IntegralIntegralExcHandler(IntegralIntegralExcActivity activity){
		this.activity = activity;
	}
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch(msg.what){
			case 101:
				// Show the dialog only while loading, not when it is missing or already showing,
				// or when the window lacks focus.
				if(activity.loading && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()){
					activity.runOnUiThread(new IntegralIntegralExcDialogRunnable(this));
				}
				break;
		}
	}
}
