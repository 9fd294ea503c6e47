/*
 * Per-row cache of the label TextView, stored as the row view's tag.
 */
package com.fenveto.dialog;

import android.widget.TextView;

class VenueClassifyHolder {

	final VenueClassifyPopup popup;
	VenueClassifyHolder(VenueClassifyPopup aPopup) {
		this.popup = aPopup;
	}

	TextView label;
}
