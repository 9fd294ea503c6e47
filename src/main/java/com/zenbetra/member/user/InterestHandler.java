package com.zenbetra.member.user;

import android.os.Handler;
import android.os.Message;

class InterestHandler extends Handler{
	final InterestActivity activity;
	
	InterestHandler(InterestActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		
		switch(msg.what){
		case 101:
			// Shows the dialog only while submitting, the dialog exists and is hidden, and the
			// window has focus.
			if(activity.submitting&&activity.dialog!=null&&!activity.dialog.isShowing()&&activity.hasWindowFocus()){
				activity.runOnUiThread(new InterestDialogRunnable(this));
			}
			break;
		default:
			break;
		}
	}

}
