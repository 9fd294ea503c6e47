package com.zenbetra.member.user;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.R;

/**
 * 消息处理器
 */
class ForgotPwdHandler extends Handler {
	final ForgotPwdActivity activity;
	ForgotPwdHandler(ForgotPwdActivity activity){
		this.activity=activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// super runs first, so callbacks and handleMessage still see every message.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			// Shows the dialog only while verified (a request is out), the dialog exists and is
			// hidden, and the window has focus.
			if (activity.verified	&& activity.loadingDialog != null && !activity.loadingDialog.isShowing() && activity.hasWindowFocus()) {
				activity.runOnUiThread(new ShowDialogRunnable2(this));
			}
			break;
		// 验证码发送的延时消息
		case 102:
			if (activity.isFinishing()) {
				break;
			}
			// Starting from 60, the first tick shows 59; at 0 the button label and codeSending
			// reset.
			activity.countdownSeconds-- ;

			if (activity.countdownSeconds > 0) {
				activity.sendCodeButton.setText(activity.countdownSeconds	+ "秒后重新发送");
				activity.handler.sendEmptyMessageDelayed(102, 1000L);
			} else {
				activity.codeSending = false;
				activity.sendCodeButton.setText(R.string.sendCode);
			}
			break;
		default:
			break;
		}
	}
}
