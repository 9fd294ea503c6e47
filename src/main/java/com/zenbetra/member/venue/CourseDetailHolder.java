/*
 * Holds references to the course detail screen's views together with the owning
 * CourseDetailActivity; it has no logic and fills none of its fields itself.
 */
package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.TextView;

public class CourseDetailHolder {
	final CourseDetailActivity activity;
	TextView priceText; // 售价
	TextView salesText; // 已售
	TextView titleText; // 标题
	ImageView icon;
	ImageView picture;
	ImageView avatarView;
	ImageView genderIcon;
	TextView nameView;
	TextView jobTitleView;
	TextView appointView;

	public CourseDetailHolder(CourseDetailActivity activity) {
		this.activity = activity;
	}

}
