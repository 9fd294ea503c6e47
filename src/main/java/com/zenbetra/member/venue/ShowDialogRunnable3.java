/*
 * Shows the activity's dialog once CoachReserveHandler runs it on the UI thread.
 */
package com.zenbetra.member.venue;

class ShowDialogRunnable3 implements Runnable {
	
	final CoachReserveHandler handler;
	
	ShowDialogRunnable3(CoachReserveHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
