/*
 * Handles the payment-result broadcast for the order activity by opening SportOkActivity or
 * showing a pay_fail toast. Every action is logged, but only com.zenbetra.member.action.weix_pay
 * is acted on.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenveto.util.CommonUtils;

public class SportOrderPayReceiver extends BroadcastReceiver {

	final SportOrderActivity activity;

	public SportOrderPayReceiver(final SportOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		activity.tracker.debug("zzz action=" + action);
		if ("com.zenbetra.member.action.weix_pay".equals(action)) {
			// Only code 1 counts as success; a missing extra defaults to -1 and so shows the
			// failure toast.
			final int code = intent.getIntExtra("code", -1);
			if (code == 1) {

				final Intent ii = new Intent(activity.context, SportOkActivity.class);
				ii.putExtra("title", "购买成功");
				ii.putExtra("text", "恭喜你成功购买" + activity.card.getNcName());
				activity.context.startActivity(ii);
			} else {
				CommonUtils.showToast(activity.context, activity.getResources()
						.getString(R.string.pay_fail));
			}
		}
	}

}
