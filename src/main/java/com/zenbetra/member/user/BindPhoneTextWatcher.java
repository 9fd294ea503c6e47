/*
 * Enables the bind screen's submit button only while the phone, code and password inputs all hold
 * text, and rechecks this on every input change; focus changes do nothing.
 */
package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fenveto.view.EditListener;

/**
 * 文件说明 按钮状态监听器
 */
class BindPhoneTextWatcher implements EditListener {
	final BindPhoneActivity activity;

	BindPhoneTextWatcher(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
		// TextUtils.isEmpty treats null and "" alike, so either one in any field disables the
		// button.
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
