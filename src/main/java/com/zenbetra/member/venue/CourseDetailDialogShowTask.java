/*
 * Shows the course detail loading dialog; CourseDetailDialogHandler posts it to the UI thread once
 * its checks pass.
 */
package com.zenbetra.member.venue;

/**
 * 课程详情的对话框展示任务
 *
 */
class CourseDetailDialogShowTask implements Runnable {

	final CourseDetailDialogHandler handler;

	CourseDetailDialogShowTask(CourseDetailDialogHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		// The handler has already checked that the dialog exists and is not showing.
		handler.activity.dialog.show();
	}
}
