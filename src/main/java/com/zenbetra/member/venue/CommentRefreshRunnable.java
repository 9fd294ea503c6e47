/*
 * Rebinds the comment list through refreshAdapter, then calls finishLoading, in that order, on
 * CommentActivity.
 */
package com.zenbetra.member.venue;

class CommentRefreshRunnable implements Runnable
{
	final CommentActivity activity;
	
	CommentRefreshRunnable(CommentActivity activity)
	{
		this.activity = activity;
	}

	public void run()  
	{
		   activity.refreshAdapter();
		   activity.finishLoading();
	}
		
}
