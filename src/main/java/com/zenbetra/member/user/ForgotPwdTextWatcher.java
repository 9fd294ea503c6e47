/*
 * Enables the forgot-password submit button only while the phone, code and password inputs all
 * hold text, and rechecks on every input change; focus changes are ignored.
 */
package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fenveto.view.EditListener;

/**
 * 文件说明 按钮状态监听器
 */
class ForgotPwdTextWatcher implements EditListener {
	final ForgotPwdActivity activity;

	ForgotPwdTextWatcher(ForgotPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
		// TextUtils.isEmpty counts null as empty, so a field with no text yet also keeps the
		// button disabled.
		if (!TextUtils.isEmpty(activity.phoneInput.getText())
				&& !TextUtils.isEmpty(activity.codeInput.getText())
				&& !TextUtils.isEmpty(activity.passwordInput.getText())) {
			activity.submitButton.setEnabled(true);
		} else {
			activity.submitButton.setEnabled(false);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onStateChanged(boolean focused) {
	
		
	}
}
