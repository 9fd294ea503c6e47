/*
 * Shows CommentActivity's dialog; CommentHandler posts it to the UI thread on message 101.
 */
package com.zenbetra.member.venue;

class CommentDialogRunnable implements Runnable
{
	final CommentHandler handler;
	
	CommentDialogRunnable(CommentHandler handler)
	{
		this.handler = handler;
	}
	
	public void run()
	{
		handler.activity.dialog.show();
	}

}
