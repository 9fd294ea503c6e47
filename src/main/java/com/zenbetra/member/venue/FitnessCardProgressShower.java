package com.zenbetra.member.venue;

/**
 * simple assist class for showing progress dialog on the UI thread.
 * 
 */
class FitnessCardProgressShower implements Runnable {
	/**
	 * Shows the dialog on the UI thread; the handler checks it is non-null before posting.
	 */
	final FitnessCardHandler handler;

	FitnessCardProgressShower(FitnessCardHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.activity.dialog.show();
	}

}
