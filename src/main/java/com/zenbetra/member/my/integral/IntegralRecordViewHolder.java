/*
 * Holds one points-detail row's three text views, stored as the row's tag so recycled rows skip
 * the lookups.
 */
package com.zenbetra.member.my.integral;

import android.widget.TextView;

public class IntegralRecordViewHolder{
	final IntegralListActivity activity;
	TextView introView;
	TextView timeView;
	TextView integrationView;
	public IntegralRecordViewHolder(IntegralListActivity activity){
		this.activity = activity;
	}
}
