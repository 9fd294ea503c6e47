/*
 * When run, calls stopRefreshing on the friend activity to end its refreshing state.
 */
package com.zenbetra.member.healthnew;

class FriendLoadRunnable implements Runnable{
	final FriendActivity activity;
	
	FriendLoadRunnable(FriendActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopRefreshing();
	}
	
}
