/*
 * Stores the picked plan-time index, shows planTimeOptions at that index in planTimeView, and
 * closes the dialog; which is not range-checked, so it must index planTimeOptions.
 */
package com.zenbetra.member.healthnew;

import android.content.DialogInterface;

class ProjectOptionListener implements DialogInterface.OnClickListener{
	
	final HealthAddProjectActivity activity;

	ProjectOptionListener(HealthAddProjectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//如果非同项
		if(activity.planTimeIndex != which){
			activity.planTimeIndex = which;
		}
		activity.planTimeView.setText(activity.planTimeOptions[activity.planTimeIndex]);
		dialog.dismiss();
	}

}
