/*
 * Runnable that shows MerchantActivity's loading dialog; MerchantHandler posts it to the UI thread
 * for message 101.
 */
package com.zenbetra.member.venue;

class MerchantDialogShowTask implements java.lang.Runnable {

	final MerchantHandler handler;

	MerchantDialogShowTask(MerchantHandler handler) {
        this.handler = handler;
    }

	@Override
    public void run() {
        handler.activity.loadingDialog.show();
    }
}
