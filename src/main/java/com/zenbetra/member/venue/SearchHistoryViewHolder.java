/*
 * Keeps a history row's name view and delete button in the row's tag so recycled rows skip the
 * lookups.
 */
package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.TextView;

public class SearchHistoryViewHolder {
	
	TextView nameView;
	
	ImageView deleteButton;
	
	final SearchActivity activity;

	public SearchHistoryViewHolder(SearchActivity activity) {
		this.activity = activity;
	}
}
