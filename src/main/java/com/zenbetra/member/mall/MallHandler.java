/*
 * Handler bound to the thread that creates MallActivity, used for its delayed exit message. On
 * message 100 it sets the application's exit state to 0, so a later back press starts the
 * two-press sequence over.
 */
package com.zenbetra.member.mall;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

/**
 * @Package com.zenbetra.member.mall
 */
class MallHandler  extends Handler {
    final MallActivity  activity;


    MallHandler(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Default dispatch runs first; the switch then acts on the message code.
        super.dispatchMessage(msg);
        switch (msg.what){
            case 100:
                // exit window elapsed, reset the exit state
                ((MyApplication)activity.context.getApplicationContext()).setExitState(0);
                break;
            default:
                break;
        }
    }
}
