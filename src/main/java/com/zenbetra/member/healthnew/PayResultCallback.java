/*
 * Receives a payment result, hides PayActivity's loading dialog, clears its submitting flag and
 * shows a success or failure toast. Success also sends message 102 so PayHandler marks the plan
 * paid.
 */
package com.zenbetra.member.healthnew;

import com.zenbetra.member.R;
import com.zenbetra.member.api.ResultCallback;
import com.fenveto.util.CommonUtils;

class PayResultCallback implements ResultCallback {
	final PayActivity activity;

	PayResultCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object obj, boolean result) {

		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}

		activity.isSubmitting = false;

		if (result) {
			CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.text_submit_success));

			activity.handler.sendEmptyMessage(102);

		} else {
			CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.text_submit_fail));
		}

	}
}
