/*
 * Opens the dialer with the number the user picked in a dialog list; the clicked item's index
 * selects from phoneNumbers.
 */
package com.zenbetra.member.venue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话的对话框选择监听器
 *
 */
class DialPhoneListener implements DialogInterface.OnClickListener {

	final CourseDetailActivity activity;
	final String[] phoneNumbers;
	
	DialPhoneListener(CourseDetailActivity activity, String[] phoneNumbers) {
		this.activity = activity;
		this.phoneNumbers = phoneNumbers;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clicks whose index is at or past the end of the array are ignored.
		if (which < phoneNumbers.length) {
			// ACTION_DIAL only fills in the number in the dialer; the user still has to place the
			// call.
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + phoneNumbers[which]));
			activity.startActivity(intent);
		}
	}
}
