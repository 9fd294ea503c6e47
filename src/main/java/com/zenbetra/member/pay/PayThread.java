/*
 * Runs the blocking Alipay SDK pay call off the UI thread and reads a four-character status out of
 * the result string. It then posts a code to PayManager's handler: 2 for status 9000, 3 for 6001
 * and 1 for anything else.
 */
package com.zenbetra.member.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.zenbetra.member.service.TimeUtil;

class PayThread extends Thread {
    final Context context;
    final String payInfo;
    final PayManager manager;
    PayThread(PayManager payManager, Context context, String payInfo) {
        manager = payManager;
        this.context = context;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {

        // The context must be an Activity, or this cast throws ClassCastException.
        PayTask alipay = new PayTask((Activity)context);

        String result = alipay.pay(payInfo);
        TimeUtil.logDebug("PayManager", ""+result);
        Message msg = new Message();
        msg.obj = result;
        if(result!=null) {
            // Takes the characters at indices 14 to 17 of the result as the status.
            String resultStatus = result.substring(14, 18);
            if (resultStatus.equals("9000")) {
                msg.what = 2;
            } else if(resultStatus.equals("6001")) {
                msg.what =3;
            } else {
                msg.what = 1;
            }
            // A null result sends nothing, so the callback is not called in that case.
            manager.handler.sendMessage(msg);
        }

    }

}
