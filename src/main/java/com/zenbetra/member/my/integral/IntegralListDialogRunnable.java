/*
 * Shows the points-detail screen's loading dialog. The handler posts it to the UI thread after
 * message 101.
 */
package com.zenbetra.member.my.integral;

class IntegralListDialogRunnable implements Runnable{
	final IntegralListHandler handler;
	IntegralListDialogRunnable(IntegralListHandler handler){
		this.handler = handler;
	}
	@Override
	public void run() {
		this.handler.activity.dialog.show();
	}
}
