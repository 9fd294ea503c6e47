/*
 * Runnable that shows OtherActivity's loading dialog; OtherHandler posts it to the UI thread for
 * message 101.
 */
package com.zenbetra.member.venue;

class OtherDialogShowTask implements java.lang.Runnable {

	final OtherHandler handler;

	OtherDialogShowTask(OtherHandler handler) {
        this.handler = handler;
    }

	@Override
    public void run() {
        handler.activity.loadingDialog.show();
    }
}
