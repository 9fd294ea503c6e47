/*
 * Handler for MerchantActivity whose message 101 shows the loading dialog through
 * MerchantDialogShowTask.
 */
package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class MerchantHandler extends Handler {

	final MerchantActivity activity;

	MerchantHandler(MerchantActivity activity) {
        this.activity = activity;
    }

	@Override
    public void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        switch (message.what) {
            // 101：显示加载对话框
            case 101:
                // The dialog is shown only if the activity is not finished, the dialog exists and
                // is hidden, and the window has focus. Otherwise the request is dropped, not
                // retried.
                if ((!activity.finished) && activity.loadingDialog != null && !activity.loadingDialog.isShowing() && activity.hasWindowFocus() ) {
                    activity.runOnUiThread(new MerchantDialogShowTask(this));
                }
                break;
        }
    }
}
