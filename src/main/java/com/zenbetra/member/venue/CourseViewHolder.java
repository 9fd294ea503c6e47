/*
 * Holds the looked-up views of one course row so CourseListAdapter2 can rebind recycled rows
 * without searching the layout.
 */
package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.TextView;

public class CourseViewHolder {
	
	final CoachDetailActivity activity;
	
	ImageView imageView;
	TextView nameView;
	TextView currentPriceView;
	TextView costPriceView;
	TextView salesView;
	
	public CourseViewHolder(CoachDetailActivity activity) {
		this.activity = activity;
	}
	
}
