/*
 * Receives the payment-result broadcast for the detail screen and reports the outcome with a
 * toast.
 */
package com.zenbetra.member.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbetra.member.R;
import com.fenveto.util.CommonUtils;

public class WeixinPayReceiver extends BroadcastReceiver {
	final OrderDetailActivity activity;
	
	public WeixinPayReceiver(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		activity.tracker.debug("zzz action=" + action);
		// Other actions are ignored. A missing code extra reads as -1, so only code 1 counts as
		// success, and success also sends 102 so the handler shows the order as paid.
		if("com.zenbetra.member.action.weix_pay".equals(action)) {
			int code = intent.getIntExtra("code", -1);
			if(code == 1) {
				CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.toast_buy_success));
				activity.handler.sendEmptyMessage(102);
			} else {
				CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.toast_buy_failed));
			}
		}
	}

}
