/*
 * Moves the ranking screen's tab cursor and recolors the three tab titles when the pager selects a
 * page. The cursor offsets are fixed in the constructor from the activity's cursorOffset and
 * cursorPadding, so those must be set before this listener is built.
 */
package com.zenbetra.member.my;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.fenveto.util.CommonUtils;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final RankActivity activity;
	
	int offsetNear, offsetFar, offsetMid, offsetFull;
	
	public TabPageChangeListener(RankActivity activity) {
		this.activity = activity;
		offsetNear = CommonUtils.dpToPx(activity.context, 70);
		offsetFar = CommonUtils.dpToPx(activity.context, 45);
		// offsetMid is the cursor's x for tab 1 and offsetFull its x for tab 2, with tab 0 at 0;
		// for example, cursorOffset 20 and padding 100 give 140 and 280.
		offsetMid = activity.cursorOffset * 2 + activity.cursorPadding;
		offsetFull = offsetMid * 2;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// slide the cursor from the previous tab to the selected one and highlight its title
		Animation animation = null;
		// Each animation runs from the previous tab's x, read from currentTab, to the selected
		// tab's x; selecting tab 1 while already on tab 1 builds no animation. The selected title
		// turns blue and the others gray.
		switch (position) {
		case 0:
			if (activity.currentTab == 1) {
				animation = new TranslateAnimation(offsetMid, 0, 0, 0);
			} else {
				animation = new TranslateAnimation(offsetFull, 0, 0, 0);
			}
			activity.tabFirst.setTextColor(Color.parseColor("#288ce6"));
			activity.tabSecond.setTextColor(Color.parseColor("#777777"));
			activity.tabThird.setTextColor(Color.parseColor("#777777"));
			break;
		case 1:
			if (activity.currentTab == 0) {
				animation = new TranslateAnimation(0, offsetMid, 0, 0);
			} else if (activity.currentTab == 2) {
				animation = new TranslateAnimation(offsetFull, offsetMid, 0, 0);
			}
			activity.tabFirst.setTextColor(Color.parseColor("#777777"));
			activity.tabSecond.setTextColor(Color.parseColor("#288ce6"));
			activity.tabThird.setTextColor(Color.parseColor("#777777"));
			break;
		case 2:
			if (activity.currentTab == 1) {
				animation = new TranslateAnimation(offsetMid, offsetFull, 0, 0);
			} else {
				animation = new TranslateAnimation(0, offsetFull, 0, 0);
			}
			activity.tabFirst.setTextColor(Color.parseColor("#777777"));
			activity.tabSecond.setTextColor(Color.parseColor("#777777"));
			activity.tabThird.setTextColor(Color.parseColor("#288ce6"));
			break;
		}
		
		// currentTab is updated only after the switch, because the switch needs the old value.
		activity.currentTab = position;
		if (animation != null) {
			// setFillAfter keeps the cursor at its end position, since a TranslateAnimation does
			// not move the view itself.
			animation.setFillAfter(true);
			animation.setDuration(300);
			activity.cursorView.startAnimation(animation);
		}
	}

	
}
