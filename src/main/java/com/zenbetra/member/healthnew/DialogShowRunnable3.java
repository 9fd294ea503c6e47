/*
 * Shows RemindActivity's loading dialog on the UI thread when RemindHandler decides it is due.
 */
package com.zenbetra.member.healthnew;

class DialogShowRunnable3 implements Runnable {
	final RemindHandler handler;

	DialogShowRunnable3(RemindHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
