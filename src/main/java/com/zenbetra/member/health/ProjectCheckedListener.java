/*
 * Flips usingPlatform on each check change and updates the prices. With the flag on, own price
 * shows projectPrice and total shows projectPrice times the count; with it off, both show ￥0.
 */
package com.zenbetra.member.health;

import android.widget.CompoundButton;

import com.fenveto.util.CommonUtils;

class ProjectCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final HealthAddProjectActivity activity;
	
	ProjectCheckedListener(HealthAddProjectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// Flips the flag rather than reading the new checked state, so it matches the button only
		// if both start in agreement.
		activity.usingPlatform = !activity.usingPlatform;
		if(activity.usingPlatform) {
			activity.ownPriceView.setText("￥" + CommonUtils.formatFloat(activity.projectPrice));
			// selectedTimesIndex is zero-based: at index 2 with a price of 50, the total is 50 × 3
			// = 150 before formatting.
			activity.totalPriceView.setText("￥" + CommonUtils.formatFloat(activity.projectPrice * (activity.selectedTimesIndex + 1)));
		} else {
			activity.ownPriceView.setText("￥0");
			activity.totalPriceView.setText("￥0");
		}
	}

}
