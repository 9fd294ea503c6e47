package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class VenueDetailHandler extends Handler {
	final VenueDetailActivity activity;
	
	VenueDetailHandler(VenueDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        // Message 101 shows the dialog only while loading, when the dialog exists but is
        // hidden, and when the window has focus.
        switch (msg.what) {
		case 101:
			if(activity.loaded && activity.dialog != null && !activity.dialog.isShowing()) {
				if(activity.hasWindowFocus()) {
					activity.runOnUiThread(new ShowDialogRunnable2(this));
				}
			}
			break;
		default:
			break;
		}
    }
}
