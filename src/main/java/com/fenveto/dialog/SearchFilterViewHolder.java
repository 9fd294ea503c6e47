/*
 * Caches the title and icon views of one recycled SearchFilterAdapter row.
 */
package com.fenveto.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class SearchFilterViewHolder {
	TextView label;
	ImageView icon;
	final SearchFilterPopup owner;
	  
	SearchFilterViewHolder(SearchFilterPopup owner) {
		this.owner = owner;
	}
}
