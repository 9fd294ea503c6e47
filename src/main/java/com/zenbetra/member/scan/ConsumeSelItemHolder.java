/*
 * View holder for a selectable item row: its icon, name, count and an OrderView, kept as the row
 * tag.
 */
package com.zenbetra.member.scan;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenveto.view.OrderView;

public class ConsumeSelItemHolder {
	final ConsumeSelActivity activity;
	public ConsumeSelItemHolder(ConsumeSelActivity _activity) {
		activity = _activity;
	}
	ImageView imageView;
	TextView nameView;
	OrderView orderView;
	TextView countView;
}
