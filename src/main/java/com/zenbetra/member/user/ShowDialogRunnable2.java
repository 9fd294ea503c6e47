/*
 * When run, shows ForgotPwdActivity's loading dialog; ForgotPwdHandler posts it via runOnUiThread
 * on message 101.
 */
package com.zenbetra.member.user;

class ShowDialogRunnable2 implements Runnable {
	final ForgotPwdHandler handler;
	
	ShowDialogRunnable2(ForgotPwdHandler handler){
		this.handler=handler;
	}
	
	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
