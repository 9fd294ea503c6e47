/*
 * Listens for the WeChat payment broadcast and reports its outcome on PayActivity. A code of 1
 * shows the success toast and sends message 102 so the plan is marked paid.
 */
package com.zenbetra.member.healthnew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbetra.member.R;
import com.fenveto.util.CommonUtils;

public class WeixinPayReceiver extends BroadcastReceiver {
	final PayActivity activity;

	public WeixinPayReceiver(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		activity.tracker.debug("zzz action=" + action);
		if ("com.zenbetra.member.action.weix_pay".equals(action)) {
			// A missing code defaults to -1 and, like any value other than 1, counts as a failure.
			int code = intent.getIntExtra("code", -1);

			if (code == 1) {
				CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.text_submit_success));
				activity.handler.sendEmptyMessage(102);

			} else {
				CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.text_submit_fail));
			}
		}
	}
}
