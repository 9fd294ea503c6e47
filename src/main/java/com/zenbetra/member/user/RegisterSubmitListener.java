package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fenveto.view.EditListener;

/**
 * Password field of the register screen: register needs all three fields. Focus sets the link
 * text to full or half opacity.
 */
class RegisterSubmitListener implements EditListener {
	final RegisterActivity activity;

	RegisterSubmitListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
		activity.registerButton.setEnabled(!TextUtils.isEmpty(activity.phoneInput.getText())
				&& !TextUtils.isEmpty(activity.codeInput.getText())
				&& !TextUtils.isEmpty(activity.passwordInput.getText()));
	}

	@SuppressLint("NewApi")
	@Override
	public void onStateChanged(boolean focused) {
		activity.linkText.setAlpha(focused ? 1.0f : 0.5f);
	}
}
