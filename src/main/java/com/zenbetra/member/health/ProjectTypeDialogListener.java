/*
 * Stores the chosen index in selectedPlanTimeIndex, shows planTimes at that index in planTimeView,
 * then dismisses the dialog. The value of which must be a valid index into planTimes.
 */
package com.zenbetra.member.health;

import android.content.DialogInterface;

class ProjectTypeDialogListener implements DialogInterface.OnClickListener {

	final HealthAddProjectActivity activity;
	
	ProjectTypeDialogListener(HealthAddProjectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.selectedPlanTimeIndex != which) {
			activity.selectedPlanTimeIndex = which;
		}
		activity.planTimeView.setText(activity.planTimes[activity.selectedPlanTimeIndex]);
		dialog.dismiss();
	}
	
}
