/*
 * Shows HealthPlanDetailActivity's dialog; DetailHandler checks that the dialog is non-null before
 * posting this.
 */
package com.zenbetra.member.healthnew;

class ShowDialogRunnable implements Runnable {

	final DetailHandler handler;

	ShowDialogRunnable(DetailHandler h) {
		handler = h;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}

}
