/*
 * Holds a row's child views so VenueListAdapter2 can refill a recycled row without searching the
 * layout again; the adapter sets every view field right after inflating.
 */
package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class VenueViewHolder2 {
	ImageView pictureView;
	TextView nameView;
	RatingBar ratingBar;
	TextView priceView;
	TextView areaView;
	TextView categoryView;
	TextView distanceView;
	ImageView setMealIcon;
	ImageView buyIcon;
	ImageView certifiedIcon;
	final VenueActivity activity;
	
	public VenueViewHolder2(VenueActivity activity) {
		this.activity = activity;
	}
}
