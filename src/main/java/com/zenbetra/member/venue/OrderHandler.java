/*
 * Handler for FitnessOrderActivity. Message 101 shows the progress dialog through
 * OrderDialogShowTask, and message 102, sent after a successful payment, finishes the activity.
 */
package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class OrderHandler extends Handler {

	final FitnessOrderActivity activity;

	OrderHandler(FitnessOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        // The superclass dispatch runs first, so any posted callback or handleMessage override
        // sees the message before the switch below.
        super.dispatchMessage(message);
        switch (message.what)
        {
            // 101：显示加载对话框
            case 101:
                // Shows only while submitting, the dialog exists and is hidden, and the window has
                // focus.
                if(activity.submitting && activity.progressDialog  != null && !activity.progressDialog.isShowing() && activity.hasWindowFocus())
                {
                    activity.runOnUiThread(new OrderDialogShowTask(this));
                }
                break;
            // 102：支付成功
            case 102:
                activity.finish();
                break;
        }
    }
}
