/*
 * Shows RechargeActivity's loading dialog; RechargeHandler posts it to the UI thread after
 * checking that the dialog exists.
 */
package com.zenbetra.member.my.integral;

class RechargeShowRunnable implements Runnable {
	final RechargeHandler handler;
	
	RechargeShowRunnable(RechargeHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
