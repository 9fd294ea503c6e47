/*
 * Keeps a hot-word row's text view in the row's tag so recycled rows skip the lookup.
 */
package com.zenbetra.member.venue;

import android.widget.TextView;

public class HistoryViewHolder {
	
	TextView nameView;
	
	final SearchActivity activity;

	public HistoryViewHolder(SearchActivity activity) {
		this.activity = activity;
	}
	

}
