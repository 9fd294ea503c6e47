/*
 * Handles RechargeActivity's messages. Message 101 shows the loading dialog if a recharge request
 * is still running. Message 102, sent by WeixinPayReceiver after a successful payment, opens
 * RechargeOkActivity.
 */
package com.zenbetra.member.my.integral;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class RechargeHandler extends Handler {
	final RechargeActivity activity;
	
	RechargeHandler(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			// show the loading dialog only while a request is still running
			if(activity.visible && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new RechargeShowRunnable(this));
			}
			break;
		case 102:
			// The result screen receives a title, a success text and the amount as it stands in
			// the input field.
			Intent retIntent = new Intent(activity.context, RechargeOkActivity.class);
			retIntent.putExtra("title", "充值");
			retIntent.putExtra("text", "充值成功");
			retIntent.putExtra("money", activity.amountInput.getText());
			activity.context.startActivity(retIntent);
			break;
		}
	}
}
