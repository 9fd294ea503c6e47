/*
 * Passes a VenueTypePopup's dismissal on to its listener's onDismiss; nothing happens when no
 * listener is set.
 */
package com.fenveto.dialog;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final VenueTypePopup owner;
	
	PopupDismissListener(VenueTypePopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		if (owner.listener != null) {
			owner.listener.onDismiss();
		}
	}
}
