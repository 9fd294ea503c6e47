/*
 * Holds the name TextView of one recycled city row, set once by CityAdapter.getView.
 */
package com.zenbetra.member;

import android.widget.TextView;

/**
 * 城市ListView的ViewHolder
 * 
 */
public class CityViewHolder {

	final CityActivity activity;

	public CityViewHolder(CityActivity activity) {
		this.activity = activity;
	}

	TextView nameView;

}
