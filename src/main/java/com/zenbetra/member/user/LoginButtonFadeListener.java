/*
 * Edit listener for the login form: the login button is enabled only while both the phone and
 * password inputs are non-empty, and the tip text shows at full opacity when fade is true, half
 * otherwise.
 */
package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fenveto.view.EditListener;

class LoginButtonFadeListener implements EditListener {
	final LoginActivity activity;

	LoginButtonFadeListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
		if (TextUtils.isEmpty(activity.phoneInput.getText()) 
				|| TextUtils.isEmpty(activity.passwordInput.getText())) {
			activity.loginButton.setEnabled(false);
		}else {
			activity.loginButton.setEnabled(true);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onStateChanged(boolean fade) {
		if (fade) {
			activity.tipText.setAlpha(1.0F);
		} else {
			activity.tipText.setAlpha(0.5F);
		}
	}
}
