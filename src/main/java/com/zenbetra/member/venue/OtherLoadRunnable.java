/*
 * Runnable wrapper that calls OtherActivity.onRefreshComplete when it runs.
 */
package com.zenbetra.member.venue;

class OtherLoadRunnable implements Runnable {
	
	final OtherActivity activity;

	OtherLoadRunnable(OtherActivity activity) {
        this.activity = activity;
    }
	
	
	@Override
	public void run() {
		activity.onRefreshComplete();
	}
}
