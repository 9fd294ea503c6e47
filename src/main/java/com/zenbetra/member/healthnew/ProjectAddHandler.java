/*
 * On message 101 posts ProjectDialogRunnable to show the loading dialog. It does so only when
 * pendingSave is false, the dialog exists and is hidden, and the window has focus. Other codes get
 * only the base dispatch.
 */
package com.zenbetra.member.healthnew;

import android.os.Handler;
import android.os.Message;

class ProjectAddHandler extends Handler{
final HealthAddProjectActivity activity;
	
	ProjectAddHandler(HealthAddProjectActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void dispatchMessage(Message msg){
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 101:
                // 打开dialog
                if(!activity.pendingSave)
                    if(activity.dialog != null)
                        if(!activity.dialog.isShowing()){
                            if(activity.hasWindowFocus()){
                                activity.runOnUiThread(new ProjectDialogRunnable(this));
                            }
                        }
                break;
        }
    }	
}
