/*
 * Ends a payment request on the order activity: it dismisses the loading dialog if it is showing,
 * clears requesting, and shows a pay_success or pay_fail toast chosen only by the success flag.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.R;
import com.zenbetra.member.api.ResultCallback;
import com.fenveto.util.CommonUtils;

class SportOrderCallback implements ResultCallback {

	final SportOrderActivity activity;

	SportOrderCallback(final SportOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj, boolean success) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		activity.requesting = false;
		if(success) {
			// 完成
			CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.pay_success));
		} else {
			// 失败
			CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.pay_fail));
		}
	}

}
