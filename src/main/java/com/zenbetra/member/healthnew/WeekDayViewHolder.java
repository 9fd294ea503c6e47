/*
 * Caches the label of a week-day row so the adapter avoids repeated lookups.
 */
package com.zenbetra.member.healthnew;

import android.widget.TextView;

public class WeekDayViewHolder {
	TextView label;
	final MyCalActivity activity;

	public WeekDayViewHolder(MyCalActivity activity){
		this.activity = activity;
	}
}
