package com.zenbetra.member.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Avatar source dialog: item 0 picks a picture from the gallery (request 2), item 1 takes one
 * with the camera into a new cache file, kept in cachedAvatarPath (request 1).
 */
class PhotoSourceListener implements DialogInterface.OnClickListener {
	final UserInfoActivity activity;

	PhotoSourceListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			activity.startActivityForResult(intent, 2);
		} else {
			UserInfoActivity.cachedAvatarPath = activity.avatarDir + activity.generateAvatarFileName();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(UserInfoActivity.cachedAvatarPath)));
			activity.startActivityForResult(intent, 1);
		}
	}
}
