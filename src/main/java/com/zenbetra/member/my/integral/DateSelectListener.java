/*
 * Makes a date picked in a list dialog the current date of IntegralExcListActivity and rebuilds
 * its list.
 */
package com.zenbetra.member.my.integral;

import com.fenveto.dialog.ItemSelectListener;

class DateSelectListener implements ItemSelectListener {
	final IntegralExcListActivity activity;
	
	DateSelectListener(IntegralExcListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelect(int position) {
		// Positions past the end of the date list are ignored, so currentIndex stays a valid
		// index.
		if(position < activity.integralInfo.getDateList().size()) {
			activity.currentIndex = position;
			activity.refreshList();
		}
	}
	
	@Override
	public void onDismiss() {
		
	}
}
