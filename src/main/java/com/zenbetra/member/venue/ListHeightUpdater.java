/*
 * Runnable that sets the height of the activity's tabPager to fit its fitness card list, at 70dp
 * per row.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.FitnessCard;
import com.fenveto.util.CommonUtils;

import java.util.List;

class ListHeightUpdater implements Runnable {
	final VenueDetailActivity activity;
	
	ListHeightUpdater(VenueDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int unitHeight = CommonUtils.dpToPx(activity.context, 70);
		int extraHeight = CommonUtils.dpToPx(activity.context, 45);
		// Expects detailsResponse to be loaded before this runs.
		List<FitnessCard> fcList = activity.detailsResponse.getFcList();
		// Zero or one card gives one 70dp row, two cards give two rows, and three or more stop at
		// two rows plus 45dp; for example 5 cards give 140dp + 45dp.
		if(fcList == null || fcList.size() <= 1) {
			activity.tabPager.getLayoutParams().height = unitHeight;
		} else {
			if(fcList.size() == 2) {
				activity.tabPager.getLayoutParams().height = unitHeight * 2;
			} else {
				activity.tabPager.getLayoutParams().height = unitHeight * 2 + extraHeight;
			}
		}
		// requestLayout is needed for the changed height to take effect.
		activity.tabPager.requestLayout();
	}
	
}
