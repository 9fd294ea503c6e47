/*
 * Holds a day-label cell's TextView so that a recycled cell can skip the lookup.
 */
package com.zenbetra.member.sign;

import android.widget.TextView;

public class DayViewHolder {
	
	TextView dayText;
	
	final SignRecordActivity activity;
	public DayViewHolder(SignRecordActivity activity) {
		this.activity = activity;
	}

}
