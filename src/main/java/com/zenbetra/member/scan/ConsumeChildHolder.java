/*
 * View holder for a consumed item row, holding its icon, name and count views;
 * ConsumeRecordAdapter keeps it as the row tag.
 */
package com.zenbetra.member.scan;

import android.widget.ImageView;
import android.widget.TextView;

public class ConsumeChildHolder {
	final ConsumeInfoActivity activity;
	public ConsumeChildHolder(ConsumeInfoActivity _activity) {
		activity = _activity;
	}
	ImageView imageView;
	TextView nameView;
	TextView countView;
}
