/*
 * Holds one day cell's views; CoachDayAdapter creates it per inflated cell and keeps it as the
 * view's tag for reuse.
 */
package com.zenbetra.member.venue;

import android.view.View;
import android.widget.TextView;

public class CoachDayViewHolder {
	public CoachDayViewHolder(CoachReserveActivity activity) {
		super();
		this.activity = activity;
	}

	final CoachReserveActivity activity;
	TextView weekdayView, dayNumberView, lunarView;
	View dayBackground;
}
