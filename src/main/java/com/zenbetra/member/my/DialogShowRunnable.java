/*
 * Shows the order screen's progress dialog; MyOrderHandler posts it through runOnUiThread, so the
 * dialog is shown on the UI thread.
 */
package com.zenbetra.member.my;

class DialogShowRunnable implements Runnable {

    final MyOrderHandler handler;

    DialogShowRunnable(MyOrderHandler myOrderHandler) {
        this.handler = myOrderHandler;
    }

    public void run() {

        handler.activity.progressDialog.show();
    }

}
