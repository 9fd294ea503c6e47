package com.zenbetra.member.venue;

/**
 * 显示对话框任务
 *
 */
class DialogShowRunnable implements Runnable {

	final AddCommentHandler owner;

	DialogShowRunnable(AddCommentHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// Throws if progressDialog is null, so the caller must make sure it exists.
		owner.activity.progressDialog.show();
	}
}
