package com.zenbetra.member.user;

import android.os.Handler;
import android.os.Message;

import com.fenveto.util.CommonUtils;

/**
 * Message 101 shows the saving dialog if it is still needed; message 102 tells that the avatar
 * upload failed.
 */
class UserInfoHandler extends Handler {
	final UserInfoActivity activity;

	UserInfoHandler(UserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 101:
			if (activity.dirty && activity.progressDialog != null && !activity.progressDialog.isShowing()
					&& activity.hasWindowFocus()) {
				activity.progressDialog.show();
			}
			break;
		case 102:
			CommonUtils.showToast(activity.context, "头像上传失败");
			break;
		}
	}
}
