/*
 * Shows the course list loading dialog on the UI thread once CourseDialogHandler's checks pass.
 */
package com.zenbetra.member.venue;

/**
 * 课程列表的对话框展示任务
 *
 */
class CourseDialogShowTask implements Runnable {

	final CourseDialogHandler handler;

	CourseDialogShowTask(CourseDialogHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.dialog.show();
	}
}
