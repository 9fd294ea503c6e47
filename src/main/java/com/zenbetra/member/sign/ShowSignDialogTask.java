/*
 * Shows the main sign screen's loading dialog when SignMainHandler posts it after the delayed
 * loading message.
 */
package com.zenbetra.member.sign;

class ShowSignDialogTask implements Runnable {


    final SignMainHandler handler;

    ShowSignDialogTask(SignMainHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.progressDialog.show();
    }
}
