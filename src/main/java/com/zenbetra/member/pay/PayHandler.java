/*
 * Delivers the payment thread's outcome to PayManager's callback on the thread whose Looper the
 * handler was created on. Codes 1 and 3 report failure, and 2 reports success.
 */
package com.zenbetra.member.pay;

import android.os.Handler;
import android.os.Message;

class PayHandler extends Handler {
    final PayManager payManager;
    PayHandler(PayManager payManager2) {
        payManager = payManager2;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Case 1 has no break and falls into case 3, so both report onResult(null, false).
            case 1:

            case 3:
                if (payManager.callback!=null)
                    payManager.callback.onResult(null,false);
                break;
            case 2:
                if (payManager.callback!=null)
                    payManager.callback.onResult(null,true);
                break;
            default:
                break;
        }
    }

}
