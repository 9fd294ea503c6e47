/*
 * Shows the consume info activity's loading dialog; DelayedDialogHandler hands it to
 * runOnUiThread.
 */
package com.zenbetra.member.scan;

class ShowDialogRunnable implements Runnable {
	final DelayedDialogHandler handler;
	ShowDialogRunnable(DelayedDialogHandler _handler) {
		handler = _handler;
	}
	
	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
