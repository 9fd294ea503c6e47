/*
 * Shows the activity's loading dialog; HealthMainHandler posts it to the UI thread for message
 * 101.
 */
package com.zenbetra.member.healthnew;

class HealthMainDialogRunnable implements Runnable{

    final HealthMainHandler handler;

    HealthMainDialogRunnable(HealthMainHandler handler){
        this.handler = handler;
    }
    @Override
    public void run() {
        this.handler.activity.dialog.show();
    }

}
