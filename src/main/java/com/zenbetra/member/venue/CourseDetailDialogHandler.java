package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

/**
 * 课程详情的对话框处理器
 *
 */
class CourseDetailDialogHandler extends Handler {

	final CourseDetailActivity activity;
	
	CourseDetailDialogHandler(CourseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		// 显示对话框
		case 101:
			// Same checks as the course list handler, shown only while isLoading
			// is set.
			if (activity.isLoading
					&& activity.dialog != null 
					&& !activity.dialog.isShowing() 
					&& activity.hasWindowFocus()) {
				activity.runOnUiThread(new CourseDetailDialogShowTask(this));
			}
			break;
		}
	}

}
