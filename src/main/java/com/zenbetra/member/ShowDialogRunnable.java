/*
 * Shows WeekRankActivity's loading dialog; WeekRankHandler posts it to the UI thread after its
 * checks pass.
 */
package com.zenbetra.member;

class ShowDialogRunnable
    implements Runnable
{

    final WeekRankHandler handler;

    ShowDialogRunnable(WeekRankHandler weekrankhandler)
    {
        super();
        handler = weekrankhandler;
    }

    @Override
    public void run()
    {
        handler.activity.loadingDialog.show();
    }
}
