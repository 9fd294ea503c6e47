/*
 * Receives the delayed LOADING_DIALOG message from the main screen's tasks and shows the loading
 * dialog if the message was not removed first.
 */
package com.zenbetra.member.sign;

import android.os.Handler;
import android.os.Message;

class SignMainHandler extends Handler {

    final SignMainActivity activity;

    SignMainHandler(SignMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            // Delayed message from the tasks: show the loading dialog only if still needed
            case SignMainActivity.LOADING_DIALOG:
                // Shows nothing if the dialog is missing, already showing, or the window lacks
                // focus. The signing flag is not checked here, because a finished task removes the
                // pending message.
                if (activity.progressDialog != null && !activity.progressDialog.isShowing()
                        && activity.hasWindowFocus()) {
                	activity.runOnUiThread(new ShowSignDialogTask(this));
                }
                break;
            default:
                break;
        }
    }

}
