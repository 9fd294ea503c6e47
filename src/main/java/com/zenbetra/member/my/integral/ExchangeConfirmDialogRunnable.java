/*
 * Shows the confirm screen's loading dialog. The handler posts it to the UI thread once message
 * 101's checks pass.
 */
package com.zenbetra.member.my.integral;

class ExchangeConfirmDialogRunnable implements Runnable{
	final ExchangeConfirmHandler handler;
	ExchangeConfirmDialogRunnable(ExchangeConfirmHandler handler){
		this.handler = handler;
	}
	@Override
	public void run() {
		this.handler.activity.dialog.show();
	}
}
