/*
 * Handles the delayed message 101 from LoadOrdersTask: after the normal dispatch, it shows the
 * progress dialog only if loading is still true, the dialog exists and is not yet showing, and the
 * activity window has focus.
 */
package com.zenbetra.member.my;

import android.os.Handler;
import android.os.Message;

class MyOrderHandler extends Handler {
    final MyOrderActivity activity;

    MyOrderHandler(MyOrderActivity myOrderActivity) {
        super();
        this.activity = myOrderActivity;

    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 101:
                if (activity.loading && activity.progressDialog != null) {
                    if (!activity.progressDialog.isShowing()&&activity.hasWindowFocus()) {
                        activity.runOnUiThread(new DialogShowRunnable(this));

                    }

                }
                break;
            default:
                break;
        }
    }

}
