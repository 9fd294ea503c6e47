/*
 * Calls FriendActivity.finishRefresh when run, so ending a refresh can be posted as a Runnable.
 */
package com.zenbetra.member.health;

class FriendLoadRunnable implements Runnable{
		
		final FriendActivity activity;
		
		FriendLoadRunnable(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.finishRefresh();
		}
		
	}
