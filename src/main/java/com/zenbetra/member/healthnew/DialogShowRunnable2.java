/*
 * Shows the activity's dialog, reached through FriendHandler, when run on the UI thread.
 */
package com.zenbetra.member.healthnew;

class DialogShowRunnable2 implements Runnable {
	final FriendHandler handler;

	DialogShowRunnable2(FriendHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
