/*
 * Cancels any pending message 100, so the activity's handler won't also act on it, then starts
 * WebActivity with the Avd item, its title and type 1. Passing item through putExtra requires Avd
 * to be Serializable or Parcelable.
 */
package com.zenbetra.member;

import android.content.Intent;
import android.view.View;

import com.zenbetra.member.dao.Avd;

/**
 * 欢迎页广告点击侦听器
 * 
 */
class WelcomeAvdClickListener implements View.OnClickListener {

	final WelcomeActivity activity;
	final Avd item;

	WelcomeAvdClickListener(WelcomeActivity activity, Avd item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {

		if (activity.handler.hasMessages(100)) {
			activity.handler.removeMessages(100);
		}

		Intent intent = new Intent(activity.context, WebActivity.class);
		intent.putExtra("vo", item);
		intent.putExtra("title", item.getTitle());
		intent.putExtra("type", 1);
		activity.startActivity(intent);

	}

}
