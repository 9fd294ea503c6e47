/*
 * Opens VenueDetailActivity for the clicked venue, passing the Venue object as the "vo" extra; the
 * map listener's activity supplies the context and starts the screen.
 */
package com.zenbetra.member.venue;

import android.content.Intent;
import android.view.View;

import com.zenbetra.member.dao.Venue;

class VenueItemClickListener2 implements View.OnClickListener {
	final VenueMapListener outer;
	final Venue venue;
	
	VenueItemClickListener2(VenueMapListener outer, Venue venue) {
		this.outer = outer;
		this.venue = venue;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer.activity.context, VenueDetailActivity.class);
		intent.putExtra("vo", venue);
		outer.activity.startActivity(intent);
	}

}
