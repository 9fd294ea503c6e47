/*
 * Runnable that VenueImageHandler posts to the UI thread to show VenueImageActivity's dialog.
 */
package com.zenbetra.member.venue;

class VenueImageDialogShower implements Runnable {
	
	final VenueImageHandler handler;
	
	VenueImageDialogShower(VenueImageHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
