/*
 * Caches one course row's views so CourseListAdapter can reuse an inflated row through its tag
 * instead of repeating findViewById lookups.
 */
package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * simple view holder for course item.
 * 
 */
public class CourseItemHolder {
	final CourseFragment fragment;
	ImageView picture;
	TextView nameText;
	TextView priceText;
	TextView originalPriceText;
	TextView salesText;

	public CourseItemHolder(CourseFragment fragment) {
		this.fragment = fragment;
	}


}
