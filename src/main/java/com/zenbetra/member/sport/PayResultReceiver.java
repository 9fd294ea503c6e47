/*
 * Handles the payment-result broadcast for SportUpgradeActivity. On success it opens
 * SportOkActivity naming the selected level; any other result code shows a failure toast.
 */
package com.zenbetra.member.sport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenveto.util.CommonUtils;

public class PayResultReceiver extends BroadcastReceiver {

	final SportUpgradeActivity activity;

	public PayResultReceiver(SportUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		activity.tracker.debug("zzz action=" + action);
		if ("com.zenbetra.member.action.weix_pay".equals(action)) {
			// 返回值 1，支付成功
			int code = intent.getIntExtra("code", -1);
			// A missing "code" extra defaults to -1, so it takes the failure branch.
			if (code == 1) {
				Intent intentOk = new Intent(activity.context, SportOkActivity.class);
				intentOk.putExtra("title", "升级成功");
				// Reads the level at the activity's levelIndex, so levels and levelIndex must
				// already be filled by SportUpgradeTask when the broadcast arrives.
				intentOk.putExtra("text", "恭喜你成功升级" + activity.levels.get(activity.levelIndex).getNcName());
				activity.context.startActivity(intentOk);
			} else {
				CommonUtils.showToast(activity.context, "支付失败");
			}
		}
	}
}
