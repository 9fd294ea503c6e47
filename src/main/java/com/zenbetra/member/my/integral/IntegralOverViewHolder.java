/*
 * Holds the name, date and integration text views of one list row, together with the owning
 * IntegralOverListActivity.
 */
package com.zenbetra.member.my.integral;

import android.widget.TextView;

public class IntegralOverViewHolder {
	final IntegralOverListActivity activity;
	
	TextView nameView;
	TextView dateView;
	TextView integrationView;
	
	public IntegralOverViewHolder(IntegralOverListActivity activity) {
		this.activity = activity;
	}
}
