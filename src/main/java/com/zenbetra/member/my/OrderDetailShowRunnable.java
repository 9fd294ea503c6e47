/*
 * Shows the order screen's loading dialog once the handler has checked that it exists and is
 * hidden.
 */
package com.zenbetra.member.my;

class OrderDetailShowRunnable implements Runnable {
	final OrderDetailHandler handler;
	
	OrderDetailShowRunnable(OrderDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.progressDialog.show();
	}
	
}
