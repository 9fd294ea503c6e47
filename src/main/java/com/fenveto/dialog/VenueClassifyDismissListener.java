/*
 * Relays the classify popup window's dismiss event to the VenueClassifyPopup's listener, if one is
 * set when dismissal happens.
 */
package com.fenveto.dialog;

import android.widget.PopupWindow;

class VenueClassifyDismissListener implements PopupWindow.OnDismissListener {

	final VenueClassifyPopup popup;
	VenueClassifyDismissListener(VenueClassifyPopup aPopup) {
		this.popup = aPopup;
	}
	
	@Override
	public void onDismiss() {
		if (popup.listener != null) {
			popup.listener.onDismiss();
		}
	}
}
