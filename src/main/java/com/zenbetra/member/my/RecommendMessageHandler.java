package com.zenbetra.member.my;

import android.os.Handler;
import android.os.Message;

/**
 * On message 101, shows the loading dialog only while the task is loading, the dialog exists and is
 * hidden, and the window has focus.
 */
class RecommendMessageHandler extends Handler {
    final RecommendActivity activity;

    RecommendMessageHandler(RecommendActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg)
    {
      super.dispatchMessage(msg);
      switch (msg.what)
      {
      default:
    	  
        return;
      case 101:
        if ((!this.activity.loading) || (this.activity.progressDialog == null)) {
          return;
        }

        if (this.activity.progressDialog.isShowing()) {
          return;
        }

        if (this.activity.hasWindowFocus())
          this.activity.runOnUiThread(new RecommendDialogShower(this));
      }
    }
  }
