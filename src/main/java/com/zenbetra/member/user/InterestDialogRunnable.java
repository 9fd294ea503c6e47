/*
 * When run, shows InterestActivity's dialog; InterestHandler posts it to the UI thread on message
 * 101.
 */
package com.zenbetra.member.user;

class InterestDialogRunnable implements Runnable {
	final InterestHandler handler;
	
	InterestDialogRunnable(InterestHandler handler){
		this.handler=handler;
	}
	
	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
