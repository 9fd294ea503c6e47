/*
 * Shows the ranking screen's loading dialog after RankHandler has checked that it exists and is
 * hidden.
 */
package com.zenbetra.member.my;

class RankShowRunnable implements Runnable {
	final RankHandler handler;
	
	RankShowRunnable(RankHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.progressDialog.show();
	}
	
}
