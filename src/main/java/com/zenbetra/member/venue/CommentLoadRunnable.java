/*
 * Ends CommentActivity's refresh state by calling its finishRefresh when run.
 */
package com.zenbetra.member.venue;

class CommentLoadRunnable  implements Runnable
{
	final CommentActivity activity;
	
	CommentLoadRunnable(CommentActivity activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
	    activity.finishRefresh();
	}
}
