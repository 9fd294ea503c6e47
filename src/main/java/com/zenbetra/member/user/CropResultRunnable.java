package com.zenbetra.member.user;

import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSData;

import java.io.ByteArrayOutputStream;

/**
 * Shows the cropped avatar and uploads it as avatarFileName to the avatar bucket. The avatar
 * stays locked until the upload ends; on success the profile takes the object's URL, which the
 * save button then sends.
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
		activity.avatarLocked = true;
		final OSSData ossData = activity.ossService.getOssData(activity.avatarBucket, activity.avatarFileName);
		ossData.setData(out.toByteArray(), "image/jpeg");
		ossData.uploadInBackground(new SaveCallback() {
			@Override
			public void onSuccess(String objectKey) {
				activity.personalInfo.setHeadImgUrl(ossData.getResourceURL());
				activity.avatarLocked = false;
			}

			@Override
			public void onProgress(String objectKey, int byteCount, int totalSize) {
			}

			@Override
			public void onFailure(String objectKey, OSSException ossException) {
				activity.logger.trackError("zz avatar upload failed " + ossException);
				activity.avatarLocked = false;
				activity.messageHandler.sendEmptyMessage(102);
			}
		});
	}
}
