/*
 * Starts cropping the camera picture at the static cachedAvatarPath and cropSize; the path must
 * already be set when this runs.
 */
package com.zenbetra.member.user;

import android.net.Uri;

import java.io.File;

/**
 * Crops the picture the camera wrote to cachedAvatarPath.
 */
class CropImageRunnable implements Runnable {
	final UserInfoActivity activity;

	CropImageRunnable(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cropImage(Uri.fromFile(new File(UserInfoActivity.cachedAvatarPath)), UserInfoActivity.cropSize);
	}
}
