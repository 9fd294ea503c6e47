/*
 * Shows ConsumeSelActivity's loading dialog; ConsumeSelHandler posts it to the UI thread.
 */
package com.zenbetra.member.scan;

class ConsumeSelDialogRunnable implements Runnable {
	final ConsumeSelHandler handler;

	ConsumeSelDialogRunnable(ConsumeSelHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
