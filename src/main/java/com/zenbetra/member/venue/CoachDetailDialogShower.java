/*
 * Runnable that CoachDetailHandler posts to the UI thread to show the activity's progress dialog.
 */
package com.zenbetra.member.venue;

class CoachDetailDialogShower implements Runnable {
	
	final CoachDetailHandler handler;
	
	CoachDetailDialogShower(CoachDetailHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.progressDialog.show();
	}
}
