/*
 * Holds the four views of one record row, so ConsumeRecAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package com.zenbetra.member.scan;

import android.widget.ImageView;
import android.widget.TextView;

public class ConsumeRecViewHolder {
	ImageView venuePic;
	TextView venueName, orderText, timeText;
	final ConsumeRecActivity activity;

	public ConsumeRecViewHolder(ConsumeRecActivity activity) {
		this.activity = activity;
	}
}
