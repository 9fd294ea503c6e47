package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zenbetra.member.R;
import com.fenveto.view.EditListener;

/**
 * Phone field of the register screen: register needs all three fields, sending a code only the
 * phone number. Focus sets the agreement text to full or half opacity.
 */
class RegisterFormListener implements EditListener {
	final RegisterActivity activity;

	RegisterFormListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
		activity.registerButton.setEnabled(!TextUtils.isEmpty(activity.phoneInput.getText())
				&& !TextUtils.isEmpty(activity.codeInput.getText())
				&& !TextUtils.isEmpty(activity.passwordInput.getText()));
		if (!TextUtils.isEmpty(activity.phoneInput.getText())) {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.orangered));
		} else {
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onStateChanged(boolean focused) {
		activity.agreementText.setAlpha(focused ? 1.0f : 0.5f);
	}
}
