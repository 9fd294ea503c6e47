/*
 * Calls FriendActivity.finishLoadMore when run, so ending a load-more can be posted as a Runnable.
 */
package com.zenbetra.member.health;

class FriendUpdateRunnable implements Runnable {
		
		final FriendActivity activity;
		
		FriendUpdateRunnable(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.finishLoadMore();
		}

	}
