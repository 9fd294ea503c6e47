/*
 * Keeps a remind row's text view, so RemindListAdapter looks it up once per inflated row.
 */
package com.zenbetra.member.healthnew;

import android.widget.TextView;

//提醒列表holder
public class RemindListViewHolder {

	final RemindListActivity activity;

	TextView textView;
	
	
	public RemindListViewHolder(RemindListActivity activity){
		this.activity = activity;
	}
	
}
