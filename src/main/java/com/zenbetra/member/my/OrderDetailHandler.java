package com.zenbetra.member.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenbetra.member.R;

/**
 * Message 101 shows the loading dialog only while requesting, the dialog exists and is hidden, and
 * the window has focus. Message 102 (a payment succeeded) shows the order as paid.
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
			if(activity.requesting && activity.progressDialog != null && !activity.progressDialog.isShowing() && activity.hasWindowFocus()){
				activity.runOnUiThread(new OrderDetailShowRunnable(this));
			}
			break;
		case 102:
			// A finished payment shows the order as paid, as onCreate does for a paid order.
			((TextView) activity.findViewById(R.id.text_status)).setText("已付款");
			activity.findViewById(R.id.layout_status).setVisibility(View.GONE);
			break;
		}
	}

}
