/*
 * Keeps a suggestion row's name view in the row's tag so recycled rows skip the lookup.
 */
package com.zenbetra.member.venue;

import android.widget.TextView;

public class VenueViewHolder {
	
	TextView nameView;
	
	final SearchActivity activity;

	public VenueViewHolder(SearchActivity activity) {
		this.activity = activity;
	}
}
