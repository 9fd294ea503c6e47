package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holds one venue row's views. See VenueListAdapter for what each TextView actually shows.
 * Holds one venue row's views; it sets none of them itself.
 */
public class OtherViewHolder {

	final OtherActivity activity;
	ImageView image;
	TextView nameView;
	RatingBar ratingBar;
	TextView addressView;
	TextView priceView;
	TextView phoneView;
	TextView distanceView;

	public OtherViewHolder(OtherActivity activity) {
		this.activity = activity;
	}
}
