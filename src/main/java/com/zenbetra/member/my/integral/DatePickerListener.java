/*
 * Receives the index chosen in the date popup of IntegralOverListActivity and, when it is in
 * range, stores it as the activity's dateIndex and redraws the list for that period.
 */
package com.zenbetra.member.my.integral;

import com.fenveto.dialog.ItemSelectListener;

/**
 * 切换日期
 *
 */
class DatePickerListener implements ItemSelectListener {

	final IntegralOverListActivity activity;

	DatePickerListener(IntegralOverListActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		
	}

	@Override
	public void onSelect(int index) {
		// Indexes at or past the end of the date list are ignored, so dateIndex stays unchanged.
		if(index < activity.integralVo.getDateList().size()){
			activity.dateIndex = index;
			activity.updateView();
		}
	}
}
