package com.zenbetra.member.user;

/**
 * Shows the bind screen's loading dialog; run on the main thread through runOnUiThread.
 */
class ShowDialogRunnable implements Runnable {
	final BindPhoneHandler handler;

	ShowDialogRunnable(BindPhoneHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
