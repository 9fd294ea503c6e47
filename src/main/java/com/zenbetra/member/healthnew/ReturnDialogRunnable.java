/*
 * Shows the return activity's loading dialog; ReturnHandler posts it to the UI thread for message
 * 101.
 */
package com.zenbetra.member.healthnew;

class ReturnDialogRunnable implements Runnable{
	final ReturnHandler handler;

	ReturnDialogRunnable(ReturnHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		this.handler.activity.loadingDialog.show();
	}
}
