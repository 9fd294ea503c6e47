/*
 * Handles the result of a VIP card activation request. On success it shows a success toast and
 * calls ActivationService's activate with the activity's cardCallback; otherwise it shows a
 * failure toast.
 */
package com.zenbetra.member.my;

import android.widget.Toast;

import com.zenbetra.member.api.ActivationService;
import com.zenbetra.member.api.ResultCallback;

class ActivationResultCallback implements ResultCallback {
	final VipcardActivity activity;

	ActivationResultCallback(VipcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result, boolean success) {
		if (success) {
			Toast.makeText(activity, "激活成功", Toast.LENGTH_SHORT).show();
			ActivationService.getInstance().activate(activity,
					activity.cardCallback);
		} else {
			Toast.makeText(activity, "激活失败", Toast.LENGTH_SHORT).show();
		}
	}
}
