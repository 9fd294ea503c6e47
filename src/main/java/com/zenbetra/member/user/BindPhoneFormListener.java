package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zenbetra.member.R;
import com.fenveto.view.EditListener;

/**
 * Phone field of the bind screen: submit needs all three fields, sending a code only the phone
 * number. Focus sets the secondary text to full or half opacity.
 */
class BindPhoneFormListener implements EditListener {
	final BindPhoneActivity activity;

	BindPhoneFormListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
		activity.submitButton.setEnabled(!TextUtils.isEmpty(activity.phoneInput.getText())
				&& !TextUtils.isEmpty(activity.codeInput.getText())
				&& !TextUtils.isEmpty(activity.passwordInput.getText()));
		if (!TextUtils.isEmpty(activity.phoneInput.getText())) {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.orangered));
		} else {
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.gray));
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onStateChanged(boolean focused) {
		activity.secondaryText.setAlpha(focused ? 1.0f : 0.5f);
	}
}
