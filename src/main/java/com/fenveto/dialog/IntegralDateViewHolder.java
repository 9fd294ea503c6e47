/*
 * Caches the title TextView of one recycled IntegralDateAdapter row.
 */
package com.fenveto.dialog;

import android.widget.TextView;

class IntegralDateViewHolder {
	TextView label;
	final IntegralPopup owner;
	
	IntegralDateViewHolder(IntegralPopup owner) {
		this.owner = owner;
	}
}
