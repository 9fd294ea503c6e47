/*
 * Shows the loading dialog of the handler's HealthPlanDetailActivity. PlanDetailHandler posts it
 * only after checking that the dialog is non-null and hidden.
 */
package com.zenbetra.member.health;

class ShowDialogRunnable implements Runnable {
	
	PlanDetailHandler handler;

	ShowDialogRunnable (PlanDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}
	
}
