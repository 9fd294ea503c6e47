/*
 * Opens the venue detail screen for the venue whose map info window was tapped. The venue goes in
 * the "vo" extra, and the screen is started from the venue activity held by the marker listener.
 */
package com.zenbetra.member.venue;

import android.content.Intent;
import android.view.View;

import com.zenbetra.member.dao.Venue;

class InfoWindowClickListener implements View.OnClickListener {
	
	final VenueMarkerClickListener markerListener;

	final Venue vo;

	InfoWindowClickListener(VenueMarkerClickListener markerListener, Venue vo) {
		this.markerListener = markerListener;
		this.vo = vo;
	}

	@Override
	public void onClick(View v) {
    	Intent intent = new Intent(markerListener.activity.context, VenueDetailActivity.class);
		intent.putExtra("vo", vo);
		markerListener.activity.startActivity(intent);
	}
}
