/*
 * Shows the dialog of the activity held by the given FriendActivityHandler when run; that dialog
 * must be non-null by then.
 */
package com.zenbetra.member.health;

class DialogShowRunnable implements Runnable {

	final FriendActivityHandler dialogHolder;

	DialogShowRunnable(FriendActivityHandler dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void run() {
		dialogHolder.activity.dialog.show();
	}

}
