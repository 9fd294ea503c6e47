/*
 * Flips usingPlatform on each checkbox change, without reading the checked argument, and refreshes
 * the price labels. When the flag is on, the labels show the unit price and the unit price ×
 * (timesIndex + 1), so 50 at timesIndex 2 gives 150; when it is off, both show ¥0.
 */
package com.zenbetra.member.healthnew;

import android.widget.CompoundButton;

import com.fenveto.util.CommonUtils;

//监听复选框事件
class ProjectCheckedListener implements CompoundButton.OnCheckedChangeListener{
	
	final HealthAddProjectActivity activity;

	ProjectCheckedListener(HealthAddProjectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		activity.usingPlatform = !activity.usingPlatform;
		if(activity.usingPlatform){
			//价格=单价X次数				
			activity.priceView.setText("￥" + CommonUtils.formatDouble(activity.unitPrice));
			activity.totalPriceView.setText("￥" + CommonUtils.formatDouble((activity.timesIndex + 1) * activity.unitPrice));
		}
		else{
			activity.priceView.setText("￥0");
			activity.totalPriceView.setText("￥0");
		}		
	}
}
