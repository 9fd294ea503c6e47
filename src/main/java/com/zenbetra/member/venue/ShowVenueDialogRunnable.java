/*
 * Shows the venue screen's dialog; VenueHandler passes it to runOnUiThread after its checks.
 */
package com.zenbetra.member.venue;

class ShowVenueDialogRunnable implements Runnable {

	final VenueHandler handler;

	ShowVenueDialogRunnable(VenueHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
