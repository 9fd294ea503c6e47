/*
 * Holds a cell's ImageView so VenueImageAdapter can reuse recycled views.
 */
package com.zenbetra.member.venue;

import android.widget.ImageView;

public class VenueImageHolder {
	
	final VenueImageActivity activity;
	
	ImageView imageView;
	
	public VenueImageHolder(VenueImageActivity activity) {
		this.activity = activity;
	}
	
}
