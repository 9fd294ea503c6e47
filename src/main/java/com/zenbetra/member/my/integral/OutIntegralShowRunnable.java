/*
 * Shows OutIntegralListActivity's loading dialog; OutIntegralHandler posts it to the UI thread
 * after checking that the dialog exists.
 */
package com.zenbetra.member.my.integral;

class OutIntegralShowRunnable implements Runnable {
	final OutIntegralHandler handler;
	
	OutIntegralShowRunnable(OutIntegralHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
