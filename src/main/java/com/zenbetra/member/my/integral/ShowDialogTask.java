/*
 * Runnable that DialogHandler posts to the UI thread to show its activity's dialog, after the
 * handler has checked visibility, focus and that the dialog is hidden.
 */
package com.zenbetra.member.my.integral;

class ShowDialogTask implements Runnable {
	final DialogHandler handler;
	
	ShowDialogTask(DialogHandler handler){
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dialog.show();
	}
	
}
