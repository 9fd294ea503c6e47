package com.zenbetra.member.healthnew;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the dialog on message 101 only while a request is in progress, the dialog exists and is
 * hidden, and the window has focus.
 */
class ReturnHandler extends Handler{
	final ReturnActivity activity;

	ReturnHandler(ReturnActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void dispatchMessage(Message msg){
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 101:
                // 打开dialog
                if(activity.dataLoaded)
                    if(activity.loadingDialog != null)
                        if(!activity.loadingDialog.isShowing()){
                            if(activity.hasWindowFocus()){
                                activity.runOnUiThread(new ReturnDialogRunnable(this));
                            }
                        }
                break;
        }
    }	
}
