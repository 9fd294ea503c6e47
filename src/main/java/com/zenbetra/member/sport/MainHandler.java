/*
 * Handles messages for the main sport screen: after normal dispatch, message 100 sets the
 * application's exit state back to 0.
 */
package com.zenbetra.member.sport;

import android.os.Handler;
import android.os.Message;

import com.zenbetra.member.MyApplication;

class MainHandler extends Handler {

	final SportMainActivity activity;
	
	MainHandler(SportMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		
		switch (msg.what){
			case 100:
				((MyApplication) activity.context.getApplicationContext()).setExitState(0);
				break;
		}
	}
	
}
