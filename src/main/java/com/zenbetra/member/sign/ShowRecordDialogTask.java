/*
 * Shows the record screen's loading dialog when SignRecordHandler posts it after the delayed
 * loading message.
 */
package com.zenbetra.member.sign;

class ShowRecordDialogTask implements Runnable {


    final SignRecordHandler handler;

    ShowRecordDialogTask(SignRecordHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.progressDialog.show();
    }
}
