/*
 * Handles the payment outcome for the detail screen by dismissing the loading dialog, clearing
 * requesting, and showing a success or failure toast.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.R;
import com.zenbetra.member.api.ResultCallback;
import com.fenveto.util.CommonUtils;

class PayResultCallback implements ResultCallback {
	final OrderDetailActivity activity;
	
	PayResultCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object msg, boolean success) {
		if(activity.progressDialog != null && activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		activity.requesting = false;
		if(success) {
			CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.toast_buy_success));
			// Message 102 makes the handler show the order as paid and hide its status layout.
			activity.handler.sendEmptyMessage(102);
		} else {
			CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.toast_buy_failed));
		}
	}
	
}
