package com.zenbetra.member.sign;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the delayed loading-dialog message from RecordLoadTask.
 */
class SignRecordHandler extends Handler {

    final SignRecordActivity activity;

    SignRecordHandler(SignRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            // Delayed message from the record task: show the loading dialog only if still needed
            case SignRecordActivity.LOADING_DIALOG:
                // Like the main screen's handler, but only while the record task is loading.
                if (activity.loadingFlag && activity.progressDialog != null && !activity.progressDialog.isShowing()
                        && activity.hasWindowFocus()) {
                	activity.runOnUiThread(new ShowRecordDialogTask(this));
                }
                break;
            default:
                break;
        }
    }

}
