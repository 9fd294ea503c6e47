/*
 * When run, calls stopLoadingMore on the friend activity to end its load-more state.
 */
package com.zenbetra.member.healthnew;

class FriendRefreshRunnable implements Runnable{
	final FriendActivity activity;
	
	FriendRefreshRunnable(FriendActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopLoadingMore();
	}
	
}
