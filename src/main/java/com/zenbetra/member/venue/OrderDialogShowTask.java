/*
 * Runnable that shows FitnessOrderActivity's progress dialog; OrderHandler posts it to the UI
 * thread for message 101.
 */
package com.zenbetra.member.venue;

class OrderDialogShowTask implements Runnable {

	final OrderHandler handler;

	OrderDialogShowTask(OrderHandler handler) {
        this.handler = handler;
    }

	@Override
	public void run() {
		handler.activity.progressDialog.show();
	}
}
