package com.zenbetra.member.user;

import android.content.DialogInterface;

/**
 * Sex dialog: item 0 is 男, item 1 女; the view shows the same labels as onCreate.
 */
class SexPickListener implements DialogInterface.OnClickListener {
	final UserInfoActivity activity;

	SexPickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.personalInfo.setSex("男");
			activity.sexView.setText("\u7537\u5b50\u6c49");
		} else {
			activity.personalInfo.setSex("女");
			activity.sexView.setText("\u7f8e\u59d1\u51c9");
		}
	}
}
