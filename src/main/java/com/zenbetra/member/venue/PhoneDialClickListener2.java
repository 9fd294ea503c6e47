/*
 * Dialog item listener that opens the dialer prefilled with the phone number at the tapped index.
 */
package com.zenbetra.member.venue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PhoneDialClickListener2 implements DialogInterface.OnClickListener {
	final VenueDetailActivity activity;
	final String[] phones;
	
	PhoneDialClickListener2(VenueDetailActivity activity, String[] phones) {
		this.activity = activity;
		this.phones = phones;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index past the end of phones does nothing.
		if(which < phones.length) {
			// ACTION_DIAL only opens the dialer with the number; the user still places the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which]));
			activity.startActivity(intent);
		}
	}
	
}
