package com.zenbetra.member.my;

import android.os.Handler;
import android.os.Message;

/**
 * Message 101 shows the loading dialog only if not paying, the dialog exists and is hidden, and
 * the window has focus.
 */
class OrderDetailHandler extends Handler {
	final OrderDetailActivity activity;
	
	OrderDetailHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		// The superclass dispatch runs first, then the switch.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if(!activity.paying && activity.progressDialog != null && !activity.progressDialog.isShowing() && activity.hasWindowFocus()){
				activity.runOnUiThread(new OrderDetailShowRunnable(this));
			}
			break;
		}
	}

}
