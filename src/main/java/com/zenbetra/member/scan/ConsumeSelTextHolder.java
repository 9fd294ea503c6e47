/*
 * View holder with a title view and a subtitle view, used for a text row on the consume selection
 * screen.
 */
package com.zenbetra.member.scan;

import android.widget.TextView;

public class ConsumeSelTextHolder {
	final ConsumeSelActivity activity;
	public ConsumeSelTextHolder(ConsumeSelActivity _activity) {
		activity = _activity;
	}
	TextView titleView;
	TextView subtitleView;
}
