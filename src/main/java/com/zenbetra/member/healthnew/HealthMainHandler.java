package com.zenbetra.member.healthnew;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

/**
 * Message 100 resets the application's exit state to 0. Message 101 shows the dialog only while
 * loading, the dialog exists and is hidden, and the window has focus.
 */
class HealthMainHandler extends Handler{
	final HealthMainActivity activity;

	HealthMainHandler(HealthMainActivity activity){
		this.activity = activity;
	}
	@Override
    public void dispatchMessage(Message msg){

        super.dispatchMessage(msg);

        switch (msg.what) {
            case 100:
                ((MyApplication)activity.context.getApplicationContext()).setExitState(0);
                break;

            case 101:
                //  打开dialog
                if(activity.loading)
                    if(activity.dialog != null)
                        if(!activity.dialog.isShowing()){
                            if(activity.hasWindowFocus()){
                                activity.runOnUiThread(new HealthMainDialogRunnable(this));
                            }
                        }

                break;
        }

    }

}
