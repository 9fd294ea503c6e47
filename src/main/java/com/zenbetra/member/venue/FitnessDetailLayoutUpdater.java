/*
 * Resizes FitnessDetailActivity's contentPager to fit the fitness card list, using 70 dp per item
 * and a 45 dp header. At most one card gives one item height, two cards give two, and three or
 * more give two items plus the header.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.FitnessCard;
import com.fenveto.util.CommonUtils;

import java.util.List;

class FitnessDetailLayoutUpdater implements Runnable {
	final FitnessDetailActivity activity;

	FitnessDetailLayoutUpdater(FitnessDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int itemHeight = CommonUtils.dpToPx(this.activity.context, 70);
		int headerHeight = CommonUtils.dpToPx(this.activity.context, 45);
		// Requires detailsResponse to be non-null when this runs.
		List<FitnessCard> fitnessList = this.activity.detailsResponse.getFcList();
		if (fitnessList != null && fitnessList.size() > 1) {
			if (fitnessList.size() == 2) {
				this.activity.contentPager.getLayoutParams().height = itemHeight * 2;
			} else {
				this.activity.contentPager.getLayoutParams().height = itemHeight * 2
						+ headerHeight;
			}
		} else {
			this.activity.contentPager.getLayoutParams().height = itemHeight;
		}
		this.activity.contentPager.requestLayout();
	}

}
