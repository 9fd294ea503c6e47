/*
 * Applies a pick from the times dialog: index which means which + 1 times, shown in timesView, and
 * the price labels are redone as in ProjectCheckedListener.
 */
package com.zenbetra.member.healthnew;

import android.content.DialogInterface;

import com.fenveto.util.CommonUtils;

//监听选择次数事件
class ProjectPeriodListener implements DialogInterface.OnClickListener{
	
	final HealthAddProjectActivity activity;

	ProjectPeriodListener(HealthAddProjectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//与已选择时不等
		if(activity.timesIndex != which){
			activity.timesIndex = which;
		}
		activity.timesView.setText("" + (activity.timesIndex + 1));
		if(activity.usingPlatform){
			//价格= 单价  X 次数
			activity.priceView.setText("￥" + CommonUtils.formatDouble(activity.unitPrice));
			// Index 2 means 3 times, so a unit price of 20 shows a total of 60.
			activity.totalPriceView.setText("￥" + CommonUtils.formatDouble((activity.timesIndex + 1) * activity.unitPrice));
		}		
		else{
			activity.priceView.setText("￥0");
			activity.totalPriceView.setText("￥0");
		}
		dialog.dismiss();
	}
}
