/*
 * Sets tabPager's height from the fitness card list of the course details, using the same row rule
 * as page 0 in CourseDetailPageListener, and requests a new layout.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.FitnessCard;
import com.fenveto.util.CommonUtils;

import java.util.List;

/**
 * 根据健身卡列表动态设置页面高度
 *
 */
class PtListHeightRunnable implements Runnable {
	
	final CourseDetailActivity activity;
	
	PtListHeightRunnable(CourseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 设置ViewPager的高度
		int dp_70 = CommonUtils.dpToPx(activity.context, 70.0F);
		int dp_45 = CommonUtils.dpToPx(activity.context, 45.0F);
		// courseDetails must be set first; zero or one card gives 70 dp, two give 140 dp, and
		// three or more give 185 dp.
		List<FitnessCard> datalist = activity.courseDetails.getFcList();
		if (datalist == null || datalist.size() <= 1) {
			// 设置为一行高度（单价行距70dp）
			activity.tabPager.getLayoutParams().height = dp_70;
		} else {
			if (datalist.size() == 2) {
				// 设置为两行高度
				activity.tabPager.getLayoutParams().height = dp_70 * 2;
			} else {
				// 设置为两行高度+行间距
				activity.tabPager.getLayoutParams().height = dp_70 * 2 + dp_45;
			}
		}
		activity.tabPager.requestLayout();
	}
}
