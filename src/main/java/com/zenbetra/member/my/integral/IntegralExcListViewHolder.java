/*
 * Holds one exchange-record row's three text views. It is stored as the row's tag so that recycled
 * rows skip the lookups.
 */
package com.zenbetra.member.my.integral;

import android.widget.TextView;

public class IntegralExcListViewHolder{
	final IntegralExcListActivity activity;
	TextView introView;
	TextView timeView;
	TextView integrationView;
	public IntegralExcListViewHolder(IntegralExcListActivity activity){
		this.activity = activity;
	}
}
