/*
 * Runnable that shows the order activity's loading dialog, posted by SportOrderHandler once its
 * checks pass.
 */
package com.zenbetra.member.sport;

class SportOrderDialogShower implements Runnable {

	final SportOrderHandler handler;

	SportOrderDialogShower(final SportOrderHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadingDialog.show();
	}

}
