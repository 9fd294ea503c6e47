/*
 * Runnable that calls stopLoading on the venue screen when run.
 */
package com.zenbetra.member.venue;

/**
 * 通知页面停止加载
 */
class ReloadRunnable implements Runnable {
	
	final VenueActivity activity;

	ReloadRunnable(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopLoading();
	}
}
