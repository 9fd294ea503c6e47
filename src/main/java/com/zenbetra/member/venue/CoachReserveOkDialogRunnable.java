/*
 * Shows the owning CoachReserveOkActivity's dialog; CoachReserveOkHandler posts it to the UI
 * thread once its checks pass.
 */
package com.zenbetra.member.venue;

class CoachReserveOkDialogRunnable implements Runnable {
	final CoachReserveOkHandler handler;

	CoachReserveOkDialogRunnable(CoachReserveOkHandler handler) {
		this.handler = handler;
	}

	public void run() {
		handler.activity.dialog.show();
	}

}
