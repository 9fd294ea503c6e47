/*
 * Caches the image, name, rating, price, area, class and distance views of one venue row, kept in
 * the row's tag by VenueListAdapter.
 */
package com.zenbetra.member.sport;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class VenueViewHolder {

	final SpordCardDetail1Activity activity;
	
	public VenueViewHolder(SpordCardDetail1Activity activity) {
		this.activity = activity;
	}
	
	ImageView imageView;
	TextView nameView;

	RatingBar ratingBar;
	TextView priceView;

	TextView areaView;
	TextView classView;

	TextView distanceView;
}
