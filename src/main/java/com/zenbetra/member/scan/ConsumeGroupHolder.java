/*
 * View holder for a consume record group row's title and status views, kept as the row tag.
 */
package com.zenbetra.member.scan;

import android.widget.TextView;

public class ConsumeGroupHolder {
	final ConsumeInfoActivity activity;
	public ConsumeGroupHolder(ConsumeInfoActivity _activity) {
		activity = _activity;
	}
	TextView titleView;
	TextView statusView;
}
