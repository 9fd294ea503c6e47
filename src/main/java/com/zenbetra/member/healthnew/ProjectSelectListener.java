/*
 * Applies a project pick: stores projectIndex, shows the project's name, takes its price as
 * unitPrice, and redoes the price labels for the current times and platform flag.
 */
package com.zenbetra.member.healthnew;

import android.content.DialogInterface;

import com.zenbetra.member.dao.SupportProject;
import com.fenveto.util.CommonUtils;

class ProjectSelectListener implements DialogInterface.OnClickListener{
	
	final HealthAddProjectActivity activity;

	ProjectSelectListener(HealthAddProjectActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// An index past the end of projects changes nothing and leaves the dialog open, since
		// dismiss is inside this check.
		if(which < activity.projects.size()){
			//与已选中不同时
			if(activity.projectIndex != which){
				activity.projectIndex = which;					
				}
			activity.projectNameView.setText(activity.projects.get(activity.projectIndex).getProjectName());						
			//获得单价
			activity.unitPrice  = activity.projects.get(activity.projectIndex).getProjectPrice();
			if(activity.usingPlatform){
				//价格= 单价  X 次数
				activity.priceView.setText("￥" +CommonUtils.formatDouble(activity.unitPrice));
				// With timesIndex 1 and a price of 30 the total shows 60.
				activity.totalPriceView.setText("￥" + CommonUtils.formatDouble((activity.timesIndex + 1 ) * activity.unitPrice));				
			}
            else{
				activity.priceView.setText("￥0");
				activity.totalPriceView.setText("￥0");
			}				
			dialog.dismiss();
		}
	}
}
