/*
 * Main-thread handler for MainActivity that runs normal dispatch and then acts on four message
 * codes. Code 101 re-posts itself every 500 ms, forming a loop that syncs the step count and
 * refreshes the step, distance and calorie views. Code 102 shows the loading dialog, code 100
 * resets the application exit state, and code 103 starts a data sync.
 */
package com.zenbetra.member;

import android.os.Handler;
import android.os.Message;

import com.fenveto.util.CommonUtils;
import com.fenveto.util.StepDao;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        // The superclass runs any message callback or handleMessage before the switch below acts
        // on the code.
        super.dispatchMessage(message);
        switch (message.what) {
            default:
                break;

            case 100: // 'd'
                ((MyApplication) activity.context.getApplicationContext()).setExitState(0);
                break;

            case 101: // 'e'
                if (activity.dataSaver == null)
                    activity.dataSaver = new StepDao(activity.context);
                activity.syncStepCount();
                activity.updateCalories(MainActivity.stepCount);
                if (MainActivity.stepCount != 0)
                    activity.distance = 0.040000000000000001D * (double) MainActivity.stepCount;
                else
                    activity.distance = 0.0D;
                if (MainActivity.stepCount == 0)
                    MainActivity.stepCount = 0;
                activity.stepView.setText((new StringBuilder(String.valueOf(MainActivity.stepCount))).toString());
                activity.distanceView.setText(CommonUtils.formatDouble(activity.distance));
                activity.calorieView.setText(CommonUtils.formatDouble(activity.calories));
                // Re-posting keeps the refresh loop running until pending 101 messages are
                // removed.
                activity.handler.sendEmptyMessageDelayed(101, 500L);
                break;

            case 102: // 'f'
                // The dialog is left alone while paused, when it is missing or already showing, or
                // when the window lacks focus.
                if (activity.paused)
                    return;
                if (activity.dialog == null || activity.dialog.isShowing())
                    return;
                if (activity.hasWindowFocus())
                    activity.runOnUiThread(new ShowDialogRunnable2(this));
                break;

            case 103: // 'g'
                DataSyncManager.getInstance(activity.context).startSync();
                break;
        }
    }
}
