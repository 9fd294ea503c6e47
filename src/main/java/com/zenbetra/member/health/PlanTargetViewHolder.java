/*
 * Caches the title view of a target row so that PlanTargetAdapter can rebind recycled rows without
 * lookups.
 */
package com.zenbetra.member.health;

import android.widget.TextView;

public class PlanTargetViewHolder {
	
	TextView titleView;
	
	final PlanTargetActivity activity;
	
	public PlanTargetViewHolder(PlanTargetActivity activity) {
		this.activity = activity;
	}

}
