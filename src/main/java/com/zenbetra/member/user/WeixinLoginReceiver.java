package com.zenbetra.member.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes WXEntryActivity's weix_login broadcast to the login screen: res 1 carries the auth code,
 * any other answer an empty one. Message 102 then runs ChannelRegisterTask with that code.
 */
class WeixinLoginReceiver extends BroadcastReceiver {
	final LoginActivity activity;

	WeixinLoginReceiver(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.pendingCode = intent.getIntExtra("res", 0) == 1 ? intent.getStringExtra("code") : "";
		activity.handler.sendEmptyMessage(102);
	}
}
