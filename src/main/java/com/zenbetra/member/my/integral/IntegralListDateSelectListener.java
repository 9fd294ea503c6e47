/*
 * Applies a date picked from a selection dialog to the points-detail list. A valid index becomes
 * currentIndex and the list is re-rendered, while dismissal does nothing.
 */
package com.zenbetra.member.my.integral;

import com.fenveto.dialog.ItemSelectListener;

class IntegralListDateSelectListener implements ItemSelectListener{
	final IntegralListActivity activity;
	IntegralListDateSelectListener(IntegralListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDismiss() {}
	@Override
	public void onSelect(int which) {
		// An index at or past the date list's size is ignored. With 3 dates, which 3 leaves the
		// selection as it was.
		if(which < this.activity.recordInfo.getDateList().size()){
			this.activity.currentIndex = which;
			this.activity.refreshList();
		}
	}
}
