/*
 * Shows the search screen's loading dialog; SearchHandler passes it to runOnUiThread after its
 * checks.
 */
package com.zenbetra.member.venue;

class ShowDialogRunnable implements Runnable {

	final SearchHandler handler;

	ShowDialogRunnable(SearchHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
