/*
 * Handles a choice in the project dialog. It selects projects[which], shows its name, copies its
 * price into projectPrice and recomputes the own and total prices from that price and the count
 * index.
 */
package com.zenbetra.member.health;

import android.content.DialogInterface;

import com.fenveto.util.CommonUtils;

class ProjectPriceDialogListener implements android.content.DialogInterface.OnClickListener{
	
	final HealthAddProjectActivity activity;
	
	ProjectPriceDialogListener(HealthAddProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Ignores an index past the list end: with 3 projects, which = 3 returns with selection
		// and prices unchanged, and the dialog stays open.
		if(which >= activity.projects.size()) {
			return;
		}
		if(activity.selectedProjectIndex != which) {
			activity.selectedProjectIndex = which;
		}
		activity.projectNameView.setText(activity.projects.get(activity.selectedProjectIndex).getProjectName());
		// projectPrice must be set before the price texts below are built, because they read it.
		activity.projectPrice = activity.projects.get(activity.selectedProjectIndex).getProjectPrice();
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
