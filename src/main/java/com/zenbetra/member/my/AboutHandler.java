/*
 * Counts messages whose what is 100 in the about screen's shared counter and shows a toast with
 * the app's versionCode, read from the package manager, when that count reaches six.
 */
package com.zenbetra.member.my;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.fenveto.util.CommonUtils;

class AboutHandler extends Handler {

    final AboutActivity activity;

    AboutHandler(AboutActivity aboutActivity) {
        super();
        this.activity = aboutActivity;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:

                // The counter lives on the activity, so it persists between messages; only the
                // exact value 6 triggers, so from 0 the sixth message shows the toast and later
                // messages only keep counting.
                activity.counter += 1;
                if (activity.counter == 6) {
                    try {
                        int code = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                        CommonUtils.showToast(activity.context, "Code=" + code);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
