/*
 * Shows the exchange-record screen's loading dialog. The handler posts it to the UI thread after
 * message 101 passes its checks.
 */
package com.zenbetra.member.my.integral;

class IntegralExcListDialogRunnable implements Runnable{
	final IntegralExcListHandler handler;
	IntegralExcListDialogRunnable(IntegralExcListHandler handler){
		this.handler = handler;
	}
	@Override
	public void run() {
		this.handler.activity.dialog.show();
	}
}
