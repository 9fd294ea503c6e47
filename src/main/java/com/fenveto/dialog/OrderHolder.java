/*
 * Caches a row's label TextView so recycled rows skip the view lookup.
 */
package com.fenveto.dialog;

import android.widget.TextView;

class OrderHolder {

	final OrderPopup popup;

	OrderHolder(OrderPopup aPopup) {
		this.popup = aPopup;
	}

	TextView label;
}
