package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holds one venue row's views; it sets none of them itself.
 */
public class OtherViewHolder {
	
	TextView nameView;
	
	ImageView image;
	
	TextView priceView;
	
	TextView distanceView;
	
	RatingBar ratingBar;
	
	TextView phoneView;
	
	TextView addressView;
	
	final OtherActivity activity;

	public OtherViewHolder(OtherActivity activity) {
		this.activity = activity;
	}
}
