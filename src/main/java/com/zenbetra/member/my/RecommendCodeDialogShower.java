/*
 * Shows the activity's loading dialog on the UI thread. RecommendCodeMessageHandler posts it only
 * after checking that the dialog exists and is hidden.
 */
package com.zenbetra.member.my;

 class RecommendCodeDialogShower implements Runnable {
    final RecommendCodeMessageHandler handler;

    RecommendCodeDialogShower(RecommendCodeMessageHandler handler)
    {
      this.handler = handler;
    }

    @Override
    public void run()
    {
      this.handler.activity.progressDialog.show();
    }
  }
