package com.zenbetra.member.user;

import android.text.TextUtils;

import com.fenveto.view.EditListener;

/**
 * Code field of the register screen: register needs all three fields. Focus changes are ignored.
 */
class RegisterSubmitEnabler implements EditListener {
	final RegisterActivity activity;

	RegisterSubmitEnabler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
		activity.registerButton.setEnabled(!TextUtils.isEmpty(activity.phoneInput.getText())
				&& !TextUtils.isEmpty(activity.codeInput.getText())
				&& !TextUtils.isEmpty(activity.passwordInput.getText()));
	}

	@Override
	public void onStateChanged(boolean focused) {
	}
}
