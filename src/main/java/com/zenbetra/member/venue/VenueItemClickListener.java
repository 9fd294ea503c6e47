/*
 * Tapping a suggestion runs a search with that venue's name. The position indexes activity.venues,
 * the same list VenueResultAdapter shows.
 */
package com.zenbetra.member.venue;

import android.view.View;
import android.widget.AdapterView;

import com.zenbetra.member.dao.Venue;

class VenueItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;
	
	VenueItemClickListener(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Venue vo = activity.venues.get(position);
		activity.search(vo.getVenueName());
	}
}
