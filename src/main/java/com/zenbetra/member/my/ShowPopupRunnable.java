/*
 * Shows the dialog of the handler's activity; MyActivityHandler posts it through runOnUiThread for
 * message 101.
 */
package com.zenbetra.member.my;

class ShowPopupRunnable implements Runnable {
	final MyActivityHandler handler;

	ShowPopupRunnable(MyActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
