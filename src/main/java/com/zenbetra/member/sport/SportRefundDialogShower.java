/*
 * Runnable that shows the refund activity's loading dialog, posted by SportRefundHandler after its
 * checks.
 */
package com.zenbetra.member.sport;

class SportRefundDialogShower implements Runnable {

	final SportRefundHandler handler;

	SportRefundDialogShower(final SportRefundHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}

}
