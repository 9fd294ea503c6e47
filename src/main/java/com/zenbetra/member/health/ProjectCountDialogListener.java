/*
 * Handles a choice in the count dialog. It stores the zero-based index, shows it as a count
 * starting at 1, recomputes the prices with the same rule as ProjectCheckedListener, then
 * dismisses the dialog.
 */
package com.zenbetra.member.health;

import android.content.DialogInterface;

import com.fenveto.util.CommonUtils;

class ProjectCountDialogListener implements DialogInterface.OnClickListener{
	
	final HealthAddProjectActivity activity;
	
	ProjectCountDialogListener(HealthAddProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.selectedTimesIndex != which) {
			activity.selectedTimesIndex = which;
		}
		// Index 0 shows "1". The "" + makes a String, so setText does not take the int as a
		// resource id.
		activity.timesView.setText("" + (activity.selectedTimesIndex + 1));
		// Own price is the unit price and total is the unit price times the count; both are ￥0
		// when usingPlatform is false.
		if(activity.usingPlatform) {
			activity.ownPriceView.setText("￥" + CommonUtils.formatFloat(activity.projectPrice));
			activity.totalPriceView.setText("￥" + CommonUtils.formatFloat(activity.projectPrice * (activity.selectedTimesIndex + 1)));
		} else {
			activity.ownPriceView.setText("￥0");
			activity.totalPriceView.setText("￥0");
		}
		dialog.dismiss();
	}
}
