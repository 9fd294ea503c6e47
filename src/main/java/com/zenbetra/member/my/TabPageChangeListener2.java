/*
 * On page selection, slides the tab cursor from the previously selected tab to the new one and
 * recolors the three tabs. The selected tab gets "#288ce6" and the others "#777777".
 * activity.pageIndex holds the previous page; it is read to pick the animation, then overwritten
 * with the new index.
 */
package com.zenbetra.member.my;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.fenveto.util.CommonUtils;

public class TabPageChangeListener2 implements ViewPager.OnPageChangeListener {
	final FavoriteActivity activity;
	int tabWidth;
	int indicatorInset;
	int offsetOne;
	int offsetTwo;

	public TabPageChangeListener2(FavoriteActivity activity) {
		this.activity = activity;
		// tab 的宽度
		tabWidth = CommonUtils.dpToPx(activity.context, 70.0F);
		indicatorInset = CommonUtils.dpToPx(activity.context, 45.0F);
		// One tab step is twice indicatorOffset plus indicatorPadding; offsetTwo is the position
		// of the third tab. For example, offset 20 and padding 10 give 50 and 100.
		offsetOne = activity.indicatorOffset * 2 + activity.indicatorPadding;
		offsetTwo = offsetOne * 2;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {

		Animation animation = null;
		switch (index) {
		case 0:
			if (activity.pageIndex == 1) {
				animation = new TranslateAnimation(offsetOne, 0, 0, 0);
			} else {
				// Coming from page 2, or reselecting page 0, the cursor animates back from
				// offsetTwo to 0.
				animation = new TranslateAnimation(offsetTwo, 0, 0, 0);
			}

			activity.firstTab.setTextColor(Color.parseColor("#288ce6"));
			activity.secondTab.setTextColor(Color.parseColor("#777777"));
			activity.thirdTab.setTextColor(Color.parseColor("#777777"));
			break;

		case 1:
			if (activity.pageIndex == 0) {
				// Reselecting page 1 while pageIndex is already 1 leaves animation null, so the
				// cursor is not moved.
				animation = new TranslateAnimation(0, offsetOne, 0, 0);
			} else if (activity.pageIndex == 2) {
				animation = new TranslateAnimation(offsetTwo, offsetOne, 0, 0);
			}

			activity.firstTab.setTextColor(Color.parseColor("#777777"));
			activity.secondTab.setTextColor(Color.parseColor("#288ce6"));
			activity.thirdTab.setTextColor(Color.parseColor("#777777"));
			break;
		case 2:
			if (activity.pageIndex == 1) {
				animation = new TranslateAnimation(offsetOne, offsetTwo, 0, 0);
			} else {
				// Any origin other than page 1 is treated as starting from 0.
				animation = new TranslateAnimation(0, offsetTwo, 0, 0);
			}
			activity.firstTab.setTextColor(Color.parseColor("#777777"));
			activity.secondTab.setTextColor(Color.parseColor("#777777"));
			activity.thirdTab.setTextColor(Color.parseColor("#288ce6"));
			break;
		}
		// Updated only after the switch, because every case reads the old value.
		activity.pageIndex = index;

		if (animation != null) {
			// setFillAfter keeps the cursor at its end position, since a TranslateAnimation does
			// not move the view itself.
			animation.setFillAfter(true);
			animation.setDuration(300);
			activity.cursorView.startAnimation(animation);
		}
	}

}
