/*
 * Holds one prepaid card row's views, kept in the row's tag by PrepaidCardAdapter so recycled rows
 * skip the lookups.
 */
package com.zenbetra.member.sport;

import android.widget.ImageView;
import android.widget.TextView;

public class PrepaidCardViewHolder {

	final PrepaidCardListFragment fragment;
	
	public PrepaidCardViewHolder(PrepaidCardListFragment fragment) {
		this.fragment = fragment;
	}
	
	ImageView icon;
	TextView nameView;
	TextView unitPriceView;
	TextView salesView;
}
