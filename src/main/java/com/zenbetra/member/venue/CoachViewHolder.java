/*
 * Holds the avatar, gender icon, name, job title and reserve views of one recycled CoachAdapter
 * row.
 */
package com.zenbetra.member.venue;

import android.widget.ImageView;
import android.widget.TextView;

public class CoachViewHolder {
	ImageView avatar;
	ImageView genderIcon;
	TextView nameView;
	TextView titleView;
	TextView actionView;

	final CoachFragment fragment;
	
	public CoachViewHolder(CoachFragment fragment) {
		this.fragment = fragment;
	}
}
