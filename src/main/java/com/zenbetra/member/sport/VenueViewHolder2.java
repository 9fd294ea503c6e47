/*
 * Holds one venue row's child views, found once at inflation and stored in the row's tag so
 * recycled rows skip findViewById.
 */
package com.zenbetra.member.sport;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class VenueViewHolder2 {
	final SpordCardDetailActivity activity;
	ImageView photoView;
	TextView nameText;
	RatingBar ratingBar;
	TextView priceText;
	TextView areaText;
	TextView categoryText;
	TextView distanceText;
	
	public VenueViewHolder2(SpordCardDetailActivity activity) {
		this.activity = activity;
	}
}
