/*
 * Runnable that calls stopRefreshWithTime on the venue screen when run.
 */
package com.zenbetra.member.venue;

/**
 * 通知页面停止刷新
 */
class RefreshRunnable implements Runnable {
	
	final VenueActivity activity;

	RefreshRunnable(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopRefreshWithTime();
	}
}
