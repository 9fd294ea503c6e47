/*
 * Caches the title TextView of one recycled VenueTypeAdapter row.
 */
package com.fenveto.dialog;

import android.widget.TextView;

class VenueTypeViewHolder {
	TextView label;
	final VenueTypePopup owner;
	  
	VenueTypeViewHolder(VenueTypePopup owner) {
		this.owner = owner;
	}
}
