/*
 * Holds the name, date and integration text views of one OutIntegralAdapter row, found once when
 * the row is inflated.
 */
package com.zenbetra.member.my.integral;

import android.widget.TextView;

public class OutIntegralViewHolder {
	final OutIntegralListActivity activity;
	
	TextView nameView;
	TextView dateView;
	TextView integrationView;
	
	public OutIntegralViewHolder(OutIntegralListActivity activity) {
		this.activity = activity;
	}
}
