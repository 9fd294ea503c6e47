/*
 * Shows the activity's loading dialog on the UI thread. RecommendMessageHandler posts it only
 * after checking that the dialog exists and is hidden.
 */
package com.zenbetra.member.my;

 class RecommendDialogShower implements Runnable {
    final RecommendMessageHandler handler;

    RecommendDialogShower(RecommendMessageHandler handler)
    {
      this.handler = handler;
    }

    @Override
    public void run()
    {
      this.handler.activity.progressDialog.show();
    }
  }
