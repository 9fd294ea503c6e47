/*
 * Holds one refund row's views, kept in the row's tag by RefundRecordAdapter; statusIcon is a
 * plain View because only its background is set.
 */
package com.zenbetra.member.sport;

import android.view.View;
import android.widget.TextView;

public class RefundRecordViewHolder {

	final RefundRecordActivity activity;
	
	public RefundRecordViewHolder(RefundRecordActivity activity) {
		this.activity = activity;
	}
	
	View statusIcon;
	TextView statusView;
	
	TextView nameView;
	TextView priceView;
	TextView dateView;
	TextView reasonView;
}
