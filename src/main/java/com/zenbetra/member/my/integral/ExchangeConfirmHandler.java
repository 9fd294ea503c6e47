package com.zenbetra.member.my.integral;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the loading dialog for message 101 while the exchange is being confirmed.
 */
class ExchangeConfirmHandler extends Handler{
	final IntegralIntegralExcCmfActivity activity;
	ExchangeConfirmHandler(IntegralIntegralExcCmfActivity activity){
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
					activity.runOnUiThread(new ExchangeConfirmDialogRunnable(this));
				}
				break;
		}
	}
}
