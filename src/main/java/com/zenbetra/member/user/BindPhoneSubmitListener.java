package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fenveto.view.EditListener;

/**
 * Password field of the bind screen: submit needs all three fields. Focus sets the hint text to
 * full or half opacity.
 */
class BindPhoneSubmitListener implements EditListener {
	final BindPhoneActivity activity;

	BindPhoneSubmitListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
		activity.submitButton.setEnabled(!TextUtils.isEmpty(activity.phoneInput.getText())
				&& !TextUtils.isEmpty(activity.codeInput.getText())
				&& !TextUtils.isEmpty(activity.passwordInput.getText()));
	}

	@SuppressLint("NewApi")
	@Override
	public void onStateChanged(boolean focused) {
		activity.hintText.setAlpha(focused ? 1.0f : 0.5f);
	}
}
