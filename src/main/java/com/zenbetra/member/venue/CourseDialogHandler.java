package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

/**
 * 课程列表的对话框处理器
 *
 */
class CourseDialogHandler extends Handler {

	final CourseActivity activity;
	
	CourseDialogHandler(CourseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		// 显示对话框
		case 101:
			// Show only while loading, a dialog exists, it is not already up and the activity
			// still has window focus.
			if (activity.flagA
				&& activity.dialog != null 
				&& !activity.dialog.isShowing() 
				&& activity.hasWindowFocus()) {
				activity.runOnUiThread(new CourseDialogShowTask(this));
			}
			break;
		}
	}

}
