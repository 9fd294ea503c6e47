/*
 * Handles the venue-type picker on the venue screen. Closing it restores the tab's idle look. A
 * pick shows the type's name and reloads venues only when the type index changes.
 */
package com.zenbetra.member.venue;

import android.graphics.Color;

import com.zenbetra.member.R;
import com.fenveto.dialog.FilterSelectListener;

class TypeFilterListener implements FilterSelectListener{

	final VenueActivity activity;

	TypeFilterListener(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.filterTab.setBackgroundColor(Color.TRANSPARENT);
		activity.filterLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.arrow, 0);
	}

	@Override
	public void onSelect(int position) {
		activity.filterLabel.setTextColor(Color.parseColor("#5a5959"));
		// A position beyond venueTypes changes only the label colour.
		if (position < activity.venueTypes.size()) {
			activity.filterLabel.setText(activity.venueTypes.get(position).getVtName());
			if (activity.typeIndex != position) {
				activity.typeIndex = position;
				activity.loadVenues();
			}
		}
	}
}
