package com.zenbetra.member;

import android.os.Handler;
import android.os.Message;

class WeekRankHandler extends Handler
{

    final WeekRankActivity activity;

    WeekRankHandler(WeekRankActivity weekrankactivity)
    {
        super();
        activity = weekrankactivity;
    }

    @Override
    public void dispatchMessage(Message message)
    {
        super.dispatchMessage(message);
        switch(message.what)
        {
        default:
            return;

        case 101:
            break;
        }
        // Only message 101 gets here. The dialog is shown only while loading, when not already
        // showing, and the window has focus.
        if(activity.loading && activity.loadingDialog != null && !activity.loadingDialog.isShowing() && activity.hasWindowFocus())
            activity.runOnUiThread(new ShowDialogRunnable(this));
    }
}
