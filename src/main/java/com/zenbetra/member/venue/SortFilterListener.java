/*
 * Handles the sort picker on the venue screen. Closing it restores the tab's idle look. A pick
 * sets the label from sortOptions and reloads venues only when the sort index changes.
 */
package com.zenbetra.member.venue;

import android.graphics.Color;

import com.zenbetra.member.R;
import com.fenveto.dialog.OrderListener;

class SortFilterListener implements OrderListener {

	final VenueActivity activity;

	SortFilterListener(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.sortTab.setBackgroundColor(Color.TRANSPARENT);
		activity.sortLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.arrow, 0);
	}

	@Override
	public void onSelect(int position) {
		activity.sortLabel.setTextColor(Color.parseColor("#5a5959"));
		// A position beyond sortOptions changes only the label colour.
		if (position < activity.sortOptions.size()) {
			activity.sortLabel.setText((CharSequence) activity.sortOptions.get(position));
			if (activity.sortIndex != position) {
				activity.sortIndex = position;
				activity.loadVenues();
			}
		}
	}
}
