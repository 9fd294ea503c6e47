/*
 * Applies a pick from the period dialog: for an index within months it stores monthIndex and shows
 * that entry's value with the month suffix. It closes the dialog whether or not the index was in
 * range.
 */
package com.zenbetra.member.healthnew;

import android.content.DialogInterface;

import com.zenbetra.member.dao.HealthBank;

class HealthPlanPeriodListener implements DialogInterface.OnClickListener{
	
final HealthPlanActivity activity;
	
	HealthPlanPeriodListener(HealthPlanActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which < activity.months.size()){
			if(activity.monthIndex != which){
				activity.monthIndex = which;
				}
			activity.monthText.setText(activity.months.get(activity.monthIndex).getValue() + "个月");
			}
		
		
		dialog.dismiss();
	}
}
