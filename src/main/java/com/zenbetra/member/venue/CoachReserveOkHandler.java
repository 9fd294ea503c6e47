/*
 * After normal dispatch, message 101 shows the activity's dialog through
 * CoachReserveOkDialogRunnable, but only when flagB is false, the dialog exists and is hidden, and
 * the window has focus.
 */
package com.zenbetra.member.venue;

import android.os.Handler;
import android.os.Message;

class CoachReserveOkHandler extends Handler {
	final CoachReserveOkActivity activity;

	CoachReserveOkHandler(CoachReserveOkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {

		case 101:
			if (!activity.flagB && activity.dialog != null
					&& !activity.dialog.isShowing()
					&& activity.hasWindowFocus()) {
				activity.runOnUiThread(new CoachReserveOkDialogRunnable(this));
			}
			break;
		}

	}
}
