/*
 * Shows the activity's loading dialog when run on the UI thread by RefundRecordHandler's delayed
 * check.
 */
package com.zenbetra.member.sport;

class ShowDialogRunnable implements Runnable {

	final RefundRecordHandler handler;
	
	ShowDialogRunnable(RefundRecordHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}
}
