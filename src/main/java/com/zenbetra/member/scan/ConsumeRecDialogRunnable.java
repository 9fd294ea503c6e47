/*
 * Shows ConsumeRecActivity's loading dialog; ConsumeRecHandler posts it to the UI thread.
 */
package com.zenbetra.member.scan;

class ConsumeRecDialogRunnable implements Runnable {
	final ConsumeRecHandler handler;

	ConsumeRecDialogRunnable(ConsumeRecHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
