/*
 * Runnable posted by FitnessDetailHandler through runOnUiThread to show the activity's loading
 * dialog.
 */
package com.zenbetra.member.venue;

class FitnessDetailProgressShower implements Runnable {
	final FitnessDetailHandler handler;

	FitnessDetailProgressShower(FitnessDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.activity.dialog.show();
	}

}
