/*
 * Opens MainActivity when message 100 arrives, after the default dispatch has run; any other code
 * does nothing more. The welcome activity is not finished here, so it stays in the back stack.
 */
package com.zenbetra.member;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 欢迎页面的Handler
 * 
 */
class WelcomeHandler extends Handler {

	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		// 打开首页
		case 100:
			Intent intent = new Intent(activity.context, MainActivity.class);
			activity.startActivity(intent);
			
			break;
		}
	}

}
