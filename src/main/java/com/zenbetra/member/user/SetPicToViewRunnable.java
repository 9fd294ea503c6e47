package com.zenbetra.member.user;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Shows the cropped picture ("data" of the crop result) in the avatar view.
 */
class SetPicToViewRunnable implements Runnable {
	final UserInfoActivity activity;
	final Intent data;

	SetPicToViewRunnable(UserInfoActivity activity, Intent data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		Bitmap photo = data.getParcelableExtra("data");
		activity.avatarView.setImageBitmap(photo);
	}
}
