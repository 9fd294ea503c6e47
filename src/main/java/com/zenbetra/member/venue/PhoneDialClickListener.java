/*
 * Opens the dialer prefilled with the phone number picked from a dialog list, looked up by the
 * clicked index among the numbers given at construction.
 */
package com.zenbetra.member.venue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PhoneDialClickListener implements DialogInterface.OnClickListener {
	final FitnessDetailActivity activity;
	final String[] phoneNumbers;

	PhoneDialClickListener(FitnessDetailActivity activity, String[] numbers) {
		this.activity = activity;
		this.phoneNumbers = numbers;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// open the dialer with the chosen number
		if (which < this.phoneNumbers.length) {
			// ACTION_DIAL only fills in the dialer with the tel: URI, and the user still places
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ this.phoneNumbers[which]));
			this.activity.startActivity(intent);
		}
	}

}
