package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class OtherHandler extends Handler {

	final OtherActivity activity;

	OtherHandler(OtherActivity activity) {
        this.activity = activity;
    }

	@Override
    public void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        switch (message.what) {
            // 101：显示加载对话框
            case 101:
                // Skipped unless isRefreshing, with no dialog, when it is already showing, or
                // without window focus.
                if (activity.isRefreshing && activity.loadingDialog != null && !activity.loadingDialog.isShowing() && activity.hasWindowFocus() ) {
                    activity.runOnUiThread(new OtherDialogShowTask(this));
                }
                break;
        }
    }
}
