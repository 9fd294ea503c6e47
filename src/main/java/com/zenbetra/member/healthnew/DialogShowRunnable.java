/*
 * Shows MyCalActivity's loading dialog on the UI thread when PlanHandler decides it is due.
 */
package com.zenbetra.member.healthnew;

class DialogShowRunnable implements Runnable {
	final PlanHandler handler;

	DialogShowRunnable(PlanHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
