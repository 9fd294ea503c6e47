/*
 * Keeps RechargeActivity's confirm button enabled only while the amount field holds text.
 */
package com.zenbetra.member.my.integral;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fenveto.view.EditListener;

class RechargeInputListener implements EditListener {
	final RechargeActivity activity;
	
	RechargeInputListener(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	@SuppressLint("NewApi")
	public void onStateChanged(boolean focus) {
		
	}
	
	@Override
	public void onInputChanged() {
		// Any non-empty text enables the button; RechargeTask checks again for an empty amount
		// before sending.
		if(TextUtils.isEmpty(activity.amountInput.getText())) {
			activity.confirmButton.setEnabled(false);
			return;
		}
		activity.confirmButton.setEnabled(true);
	}
}
