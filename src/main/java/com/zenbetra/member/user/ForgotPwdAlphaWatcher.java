/*
 * Enables the forgot-password submit button only while all three inputs hold text. It also dims
 * hintText according to the focus state passed to onStateChanged.
 */
package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fenveto.view.EditListener;

/**
 * 文件说明 按钮状态监听器
 */
class ForgotPwdAlphaWatcher implements EditListener {
	final ForgotPwdActivity activity;

	ForgotPwdAlphaWatcher(ForgotPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInputChanged() {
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
		// Focus gives alpha 1.0, fully opaque; losing focus halves it to 0.5.
		if(focused){
			activity.hintText.setAlpha(1.0f);
		}else{
			activity.hintText.setAlpha(0.5f);
		}
	}
}
