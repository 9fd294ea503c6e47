/*
 * Handler that answers message 101 by showing the activity's dialog when conditions allow.
 */
package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class VenueImageHandler extends Handler {

	final VenueImageActivity activity;

	VenueImageHandler(VenueImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg1) {
		// The base dispatch runs first, so any callback or handleMessage handles the message
		// before the dialog check.
		super.dispatchMessage(msg1);
		switch (msg1.what) {
		case 101 : 
			if (!activity.finished && activity.dialog != null && (!activity.dialog.isShowing()) && activity.hasWindowFocus()) {
				activity.runOnUiThread(new VenueImageDialogShower(this));
			}
			break;
		}
	}
	
}
