/*
 * On message 100, sets the application's exit state to 0 through MyApplication; every other
 * message gets only the default dispatch.
 */
package com.zenbetra.member.health;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

class HealthMainHandler extends Handler {

	final HealthMainActivity activity;

	HealthMainHandler(HealthMainActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void dispatchMessage(Message message) {
		super.dispatchMessage(message);
		switch (message.what) {
		case 100:
			((MyApplication)activity.context.getApplicationContext()).setExitState(0);
			break;
		default:
			break;
		}
	}

}
