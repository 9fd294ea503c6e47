/*
 * Drives two timed behaviours of BindPhoneActivity: message 101 shows its loading dialog on the UI
 * thread, and message 102 runs the resend-code countdown, rescheduling itself every second until
 * the count reaches zero.
 */
package com.zenbetra.member.user;

import com.zenbetra.member.R;
import android.os.Handler;
import android.os.Message;

class BindPhoneHandler extends Handler{
	final BindPhoneActivity activity;
	BindPhoneHandler(BindPhoneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (!activity.verified) {
				return;
			}
			if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
				if (activity.hasWindowFocus()) {
					activity.runOnUiThread(new ShowDialogRunnable(this));
				}
			}
			break;
			
		case 102:
			if (activity.isFinishing()) {
				break;
			}
			// Decrement comes before the test: from 60, the first tick shows 59 and the sixtieth
			// tick ends the countdown.
			activity.countdownSeconds--;
			if (activity.countdownSeconds > 0) {
				activity.sendCodeButton.setText(activity.countdownSeconds + "秒后重新发送");
				activity.handler.sendEmptyMessageDelayed(102,1000);
			} else {
				activity.codeSending = false;
				activity.sendCodeButton.setText(R.string.get_coder);
			}
			break;
		}
	}

}
