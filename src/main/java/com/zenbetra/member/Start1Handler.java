/*
 * Routes start-screen messages to the next screen: what 101 opens WelcomeActivity, what 100 opens
 * MainActivity, and any other value does nothing more.
 */
package com.zenbetra.member;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class Start1Handler extends Handler
{

    final Start1Activity activity;

    Start1Handler(Start1Activity start1activity)
    {
        super();
        activity = start1activity;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        // The base dispatch runs first, so a posted Runnable or handleMessage still runs before
        // the switch.
        super.dispatchMessage(message);
        switch(message.what)
        {
        default:
            return;

        case 101:
            Intent intent1 = new Intent(activity.context, WelcomeActivity.class);
            activity.startActivity(intent1);
            return;

        case 100:
            Intent intent = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent);
            break;
        }
    }
}
