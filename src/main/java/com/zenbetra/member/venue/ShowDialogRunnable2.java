/*
 * Shows the activity's dialog; VenueDetailHandler passes it to runOnUiThread so show() runs on the
 * UI thread.
 */
package com.zenbetra.member.venue;

class ShowDialogRunnable2 implements Runnable {
	final VenueDetailHandler handler;
	
	ShowDialogRunnable2(VenueDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}
	
}
