/*
 * Controls the forgot-password screen's buttons as the user types. Submit is enabled only when the
 * phone, code and password inputs all hold text. The send-code button depends on the phone field
 * alone. A focus change sets the opacity of secondaryText.
 */
package com.zenbetra.member.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zenbetra.member.R;
import com.fenveto.view.EditListener;

/**
 * 文件说明 按钮状态监听器
 */
class ForgotPwdCaptchaWatcher implements EditListener {
	final ForgotPwdActivity activity;

	ForgotPwdCaptchaWatcher(ForgotPwdActivity activity) {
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
		
		// For example, a typed phone number with an empty code enables send-code, in orangered,
		// but keeps submit disabled.
		if(!TextUtils.isEmpty(activity.phoneInput.getText())	){
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.orangered));
		}else{
			// With no phone number the send-code button is disabled and turned gray.
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.gray));
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onStateChanged(boolean focused) {
		// Focus gives alpha 1.0; losing focus dims it to 0.5.
		if(focused){
			activity.secondaryText.setAlpha(1.0f);
		}else{
			activity.secondaryText.setAlpha(0.5f);
		}
		
	}
}
