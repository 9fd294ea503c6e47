package com.zenbetra.member.user;

import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.storage.OSSData;

import java.io.ByteArrayOutputStream;

/**
 * Shows the cropped avatar and uploads it as avatarFileName to the avatar bucket on a worker
 * thread. The avatar stays locked until the upload ends; on success the profile takes the
 * object's URL, which the save button then sends.
 */
class CropResultRunnable implements Runnable {
	final UserInfoActivity activity;
	final Intent data;

	CropResultRunnable(UserInfoActivity activity, Intent data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		new SetPicToViewRunnable(activity, data).run();
		Bitmap photo = data.getParcelableExtra("data");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		final OSSData ossData = activity.ossService.getOssData(activity.avatarBucket, activity.avatarFileName);
		ossData.setData(out.toByteArray(), "image/jpeg");
		activity.avatarLocked = true;
		new Thread() {
			@Override
			public void run() {
				try {
					ossData.upload();
					activity.personalInfo.setHeadImgUrl(ossData.getResourceURL());
				} catch (Exception e) {
					activity.logger.trackError("zz avatar upload failed " + e);
					activity.messageHandler.sendEmptyMessage(102);
				}
				activity.avatarLocked = false;
			}
		}.start();
	}
}
