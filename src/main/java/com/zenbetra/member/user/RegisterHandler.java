/*
 * Runs on the looper of the thread that creates it. For 101 the dialog is shown only while a send
 * is still running, the window has focus and the dialog is not already up. Each 102 reposts itself
 * one second later until the count reaches 0.
 */
package com.zenbetra.member.user;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.R;

/**
 * Message 101 shows the loading dialog if it is still needed. Message 102 is one tick of the
 * resend countdown.
 */
class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (activity.sent && activity.loadingDialog != null && !activity.loadingDialog.isShowing()
					&& activity.hasWindowFocus()) {
				activity.loadingDialog.show();
			}
			break;
		case 102:
			// A finishing screen ends the chain, since no further 102 is posted.
			if (activity.isFinishing()) {
				break;
			}
			// From 60 the button reads "59秒后重新发送" and another tick follows; the tick that reaches
			// 0 clears counting and restores the send label.
			activity.countdown--;
			if (activity.countdown > 0) {
				activity.sendCodeButton.setText(activity.countdown + "秒后重新发送");
				activity.handler.sendEmptyMessageDelayed(102, 1000);
			} else {
				activity.counting = false;
				activity.sendCodeButton.setText(R.string.sendCode);
			}
			break;
		}
	}
}
