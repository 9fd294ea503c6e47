/*
 * Dialog click listener that opens the dialer with the chosen phone number filled in.
 */
package com.zenbetra.member.venue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PhoneDialListener implements DialogInterface.OnClickListener {

	final CoachDetailActivity activity;
	
	final String[] phoneNumbers;
	
	PhoneDialListener(CoachDetailActivity activity, String[] phoneNumbers) {
		this.activity = activity;
		this.phoneNumbers = phoneNumbers;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped item's index; an index at or past the array's end does nothing.
		if (which < phoneNumbers.length) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + phoneNumbers[which]));
			activity.startActivity(intent);
		}
	}

}
