/*
 * Shows the login activity's loading dialog; LoginHandler posts it through runOnUiThread for
 * message 101.
 */
package com.zenbetra.member.user;

class LoginHandlerDialogRunnable implements Runnable {
	final LoginHandler handler;
	LoginHandlerDialogRunnable(LoginHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
