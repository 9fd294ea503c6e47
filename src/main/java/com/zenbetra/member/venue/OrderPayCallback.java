/*
 * Result callback for an order payment. It hides FitnessOrderActivity's progress dialog, clears
 * its submitting flag and toasts success or failure. On success it also sends message 102 to the
 * activity's handler.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import com.zenbetra.member.api.ResultCallback;
import com.fenveto.util.CommonUtils;

class OrderPayCallback implements ResultCallback {

	final FitnessOrderActivity activity;

	OrderPayCallback(FitnessOrderActivity activity) {
        this.activity = activity;
    }

    // 参数test为返回的结果
	@Override
	public void onResult(Object test, boolean status) {
		// The test argument is never read; only status decides the outcome.
		if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.submitting = false;
        if (status) {
            CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.pay_success));
            // 102：支付成功
            activity.handler.sendEmptyMessage(102);
        } else {
            CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.pay_fail));
        }
	}

}
