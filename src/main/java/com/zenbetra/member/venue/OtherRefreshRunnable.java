/*
 * Runnable wrapper that calls OtherActivity.onLoadComplete when it runs.
 */
package com.zenbetra.member.venue;

class OtherRefreshRunnable implements Runnable {

	final OtherActivity activity;

	OtherRefreshRunnable(OtherActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void run() {
		activity.onLoadComplete();
	}
}
