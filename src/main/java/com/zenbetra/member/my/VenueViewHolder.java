/*
 * Holds the views of one venue row. They are found once at inflation and kept in the row's tag, so
 * VenueListAdapter can refill recycled rows without calling findViewById again.
 */
package com.zenbetra.member.my;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class VenueViewHolder {
	public VenueViewHolder(VenueListFragment host) {
		this.owner = host;
	}

	final VenueListFragment owner;
	ImageView picture;
	TextView nameText;
	RatingBar ratingBar;
	TextView priceText;
	TextView areaText;
	TextView classifyText;
	TextView distanceText;
}
