package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the comment list dialog on message 101.
 */
class CommentHandler extends Handler
{
	final CommentActivity activity;
	
	CommentHandler(CommentActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	
	@Override
	public void dispatchMessage(Message msg)
	{
		super.dispatchMessage(msg);
		switch(msg.what)
		{
		
		case 101:
			// Shows only while loading, the dialog exists and is hidden, and the window has
			// focus.
			if(activity.flagA && activity.dialog != null && !activity.dialog.isShowing() && activity.hasWindowFocus())
			{
			   activity.runOnUiThread(new CommentDialogRunnable(this));
			}
		break;
		
	   }
	}
}
