/*
 * Receives the pay-result broadcast for RechargeActivity. A result code of 1 becomes message 102
 * for the activity's handler, which opens the success screen; any other code shows a failure
 * toast.
 */
package com.zenbetra.member.my.integral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenveto.util.CommonUtils;

public class WeixinPayReceiver extends BroadcastReceiver {
	final RechargeActivity activity;
	
	public WeixinPayReceiver(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		activity.statistics.debug("zzz action=" + action);
		// Broadcasts with any other action are ignored.
		if("com.zenbetra.member.action.weix_pay".equals(action)) {
			// A missing code extra defaults to -1 and so counts as a failure.
			int code = intent.getIntExtra("code", -1);
			if(code == 1) {
				activity.handler.sendEmptyMessage(102);
			} else {
				CommonUtils.showToast(activity.context, "充值失败");
			}
		}
	}
}
