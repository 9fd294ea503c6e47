/*
 * Opens MainActivity when a message with what 100 arrives; other messages only go through the
 * normal Handler dispatch.
 */
package com.zenbetra.member;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class StartHandler extends Handler
{

    final StartActivity activity;

    StartHandler(StartActivity startactivity)
    {
        super();
        activity = startactivity;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        // Calling super first keeps posted Runnables and handleMessage working before the launch
        // check.
        super.dispatchMessage(message);
        switch(message.what)
        {
        default:
            return;

        case 100:
            Intent intent = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent);
            break;
        }
    }
}
