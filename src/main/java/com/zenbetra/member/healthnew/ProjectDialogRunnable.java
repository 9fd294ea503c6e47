/*
 * Shows the add-project activity's dialog; ProjectAddHandler posts it to the UI thread for message
 * 101.
 */
package com.zenbetra.member.healthnew;

class ProjectDialogRunnable implements Runnable{
final ProjectAddHandler handler;
	
	ProjectDialogRunnable(ProjectAddHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void run() {
		this.handler.activity.dialog.show();
	}
}
