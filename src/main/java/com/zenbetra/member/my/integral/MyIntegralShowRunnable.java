/*
 * Shows MyIntegralActivity's loading dialog; MyIntegralHandler posts it to the UI thread after
 * checking that the dialog exists.
 */
package com.zenbetra.member.my.integral;

class MyIntegralShowRunnable implements Runnable {
	final MyIntegralHandler handler;
	
	MyIntegralShowRunnable(MyIntegralHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
