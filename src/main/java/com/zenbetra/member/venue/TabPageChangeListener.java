/*
 * Keeps the three venue detail tabs in step with the pager. On each page change it slides
 * tabIndicator from the previous tab's offset to the new one, colours the chosen label blue and
 * the others grey, swaps the tab icons, and resizes tabPager to fit that page's list. It reads
 * activity.selectedTab as the previous page and writes the new position back only at the end, so
 * the animation's start point depends on that order. Heights are set only once detailsResponse has
 * been loaded.
 */
package com.zenbetra.member.venue;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.FitnessCard;
import com.zenbetra.member.msg.PersonalTrainer;
import com.fenveto.util.CommonUtils;

import java.util.List;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final VenueDetailActivity activity;
	
	/**
	 * Pixel distance between two neighbouring tab positions; tabOffsetDouble is the distance from
	 * the first tab to the third.
	 */
	int tabOffset;
	int tabOffsetDouble;
	
	/**
	 * Row heights in pixels: 70dp per list row and 45dp extra for long lists, the same values
	 * ListHeightUpdater uses.
	 */
	int unitHeight;
	int extraHeight;
	
	public TabPageChangeListener(VenueDetailActivity activity) {
		this.activity = activity;
		unitHeight = CommonUtils.dpToPx(activity.context, 70);
		extraHeight = CommonUtils.dpToPx(activity.context, 45);
		
		// One step is two start margins plus the indicator offset; start 40 and offset 100 give
		// 180 per step and 360 to the third tab. The values are read once here, so later changes
		// on the activity are not picked up.
		tabOffset = activity.indicatorStart * 2 + activity.indicatorOffset;
		tabOffsetDouble = tabOffset * 2;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		Animation animation = null;
        // Positions other than 0, 1 and 2 leave the views as they are and only update selectedTab.
        switch (position) {
            case 0:
            	// Coming from the second tab the indicator slides back one step; from any other
            	// previous tab it slides back two.
            	if(activity.selectedTab == 1) {
            		animation = new TranslateAnimation(tabOffset, 0, 0, 0);
            	} else {
            		animation = new TranslateAnimation(tabOffsetDouble, 0, 0, 0);
            	}
                activity.firstTabView.setTextColor(Color.parseColor("#288ce6"));
                activity.secondTabView.setTextColor(Color.parseColor("#777777"));
                activity.thirdTabView.setTextColor(Color.parseColor("#777777"));
                
                activity.firstTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fitness_active, 0, 0, 0);
                activity.secondTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course, 0, 0, 0);
                activity.thirdTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coach, 0, 0, 0);

                // Before the details have loaded the height is left as it is.
                if(activity.detailsResponse != null) {
					List<FitnessCard> fcList = activity.detailsResponse.getFcList();
					// Zero or one card gives 70dp, two give 140dp, and three or more give 140dp
					// plus 45dp.
					if(fcList == null || fcList.size() <= 1) {
						activity.tabPager.getLayoutParams().height = unitHeight;
					} else {
						if(fcList.size() == 2) {
							activity.tabPager.getLayoutParams().height = unitHeight * 2;
						} else {
							activity.tabPager.getLayoutParams().height = unitHeight * 2 + extraHeight;
						}
					}
					activity.tabPager.requestLayout();
                }
                
                break;

            case 1:
            	// When selectedTab is already 1 no animation is created, so reselecting the middle
            	// tab leaves the indicator where it is.
            	if(activity.selectedTab == 0) {
            		animation = new TranslateAnimation(0, tabOffset, 0, 0);
            	} else if(activity.selectedTab == 2) {
            		animation = new TranslateAnimation(tabOffsetDouble, tabOffset, 0, 0);
            	}
            	activity.firstTabView.setTextColor(Color.parseColor("#777777"));
                activity.secondTabView.setTextColor(Color.parseColor("#288ce6"));
                activity.thirdTabView.setTextColor(Color.parseColor("#777777"));
                
                activity.firstTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card, 0, 0, 0);
                activity.secondTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course_blue_selected, 0, 0, 0);
                activity.thirdTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coach, 0, 0, 0);

                if(activity.detailsResponse != null) {
					List<Course> courseList = activity.detailsResponse.getCourseList();
					// Courses use the same row rule as cards: 3 courses give 140dp plus 45dp.
					if(courseList == null || courseList.size() <= 1) {
						activity.tabPager.getLayoutParams().height = unitHeight;
					} else {
						if(courseList.size() == 2) {
							activity.tabPager.getLayoutParams().height = unitHeight * 2;
						} else {
							activity.tabPager.getLayoutParams().height = unitHeight * 2 + extraHeight;
						}
					}
					activity.tabPager.requestLayout();
                }
                
                break;
            case 2:
            	// Coming from the middle tab the indicator slides one step right; from any other
            	// tab it starts at 0 and slides two steps.
            	if(activity.selectedTab == 1) {
            		animation = new TranslateAnimation(tabOffset, tabOffsetDouble, 0, 0);
            	} else {
            		animation = new TranslateAnimation(0, tabOffsetDouble, 0, 0);
            	}
            	activity.firstTabView.setTextColor(Color.parseColor("#777777"));
                activity.secondTabView.setTextColor(Color.parseColor("#777777"));
                activity.thirdTabView.setTextColor(Color.parseColor("#288ce6"));
                                
                activity.firstTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card, 0, 0, 0);
                activity.secondTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course, 0, 0, 0);
                activity.thirdTabView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coach_selected, 0, 0, 0);

                if(activity.detailsResponse != null) {
					List<PersonalTrainer> ptList = activity.detailsResponse.getPtList();
					// Trainers use a fixed 160dp block for 1 to 3 entries and add 45dp for 4 or
					// more; an empty list collapses to one 70dp row.
					if(ptList == null || ptList.size() == 0) {
						activity.tabPager.getLayoutParams().height = unitHeight;
					} else {
						if(ptList.size() > 3) {
							activity.tabPager.getLayoutParams().height = CommonUtils.dpToPx(activity.context, 160) + extraHeight;
						} else {
							activity.tabPager.getLayoutParams().height = CommonUtils.dpToPx(activity.context, 160);
						}
					}
					activity.tabPager.requestLayout();
                }
                
                break;
            
        }
        // Stored after the switch so the next call knows where the indicator came from.
        activity.selectedTab = position;
        if (animation != null) {
            // setFillAfter keeps the indicator at the end position after the 300ms slide, since a
            // TranslateAnimation does not move the view itself.
            animation.setFillAfter(true);
            animation.setDuration(300);
            activity.tabIndicator.startAnimation(animation);
        }
	}

}
