/*
 * Shows PayActivity's loading dialog on the UI thread when PayHandler decides it is due.
 */
package com.zenbetra.member.healthnew;

class PayDialogShowRunnable implements Runnable {
	final PayHandler handler;

	PayDialogShowRunnable(PayHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
