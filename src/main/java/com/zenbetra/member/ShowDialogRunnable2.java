/*
 * Shows MainActivity's loading dialog; MainHandler posts it to the UI thread for message 102.
 */
package com.zenbetra.member;

class ShowDialogRunnable2 implements Runnable {
    final MainHandler handler;

    ShowDialogRunnable2(MainHandler mainhandler) {
        super();
        handler = mainhandler;
    }

    @Override
    public void run() {
        handler.activity.dialog.show();
    }
}
