/*
 * Runnable that CoachHandler posts to the UI thread to show CoachActivity's progress dialog.
 */
package com.zenbetra.member.venue;

class CoachDialogShower implements Runnable {
	
	final CoachHandler handler;
	
	CoachDialogShower(CoachHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.progressDialog.show();
	}
}
