/*
 * Reacts to page changes on FitnessDetailActivity's three-tab pager. It slides tabIndicator from
 * the old tab's offset to the new one, recolors the three tab labels and icons, and resizes
 * contentPager to fit the chosen list from detailsResponse. The previous page is read from
 * activity.pageIndex, which onPageSelected then overwrites with the new position, so pageIndex
 * must hold the last shown page for the animation to start in the right place.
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

public class FitnessDetailTabListener implements ViewPager.OnPageChangeListener {

	final FitnessDetailActivity activity;

	int tabOffset;
	int secondTabOffset;

	int itemHeight;
	int headerHeight;

	public FitnessDetailTabListener(FitnessDetailActivity activity) {
		this.activity = activity;

		// Row and header heights are converted once here and match FitnessDetailLayoutUpdater's 70
		// dp and 45 dp.
		itemHeight = CommonUtils.dpToPx(this.activity.context, 70);
		headerHeight = CommonUtils.dpToPx(this.activity.context, 45);
		// One tab step is twice indicatorX plus the activity's tabOffset, e.g. an indicatorX of 20
		// px and a tabOffset of 100 px give 140, which puts the third tab at 280.
		tabOffset = this.activity.indicatorX * 2 + this.activity.tabOffset;
		secondTabOffset = tabOffset * 2;

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		Animation animation = null;
		switch (position) {
		case 0:// fitness card tab
			// Any previous page other than 1 is treated as the third tab, including a reselected
			// page 0.
			if (this.activity.pageIndex == 1) {// shift from second to first
				animation = new TranslateAnimation(tabOffset, 0, 0, 0);
			} else {// shift from third to first
				animation = new TranslateAnimation(secondTabOffset, 0, 0, 0);
			}
			this.activity.tabFitness.setTextColor(Color.parseColor("#288ce6"));
			this.activity.tabCourse.setTextColor(Color.parseColor("#777777"));
			this.activity.tabCoach.setTextColor(Color.parseColor("#777777"));
			this.activity.tabFitness
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.icon_fitness_active, 0, 0, 0);
			this.activity.tabCourse.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_course_normal, 0, 0, 0);
			this.activity.tabCoach.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_coach, 0, 0, 0);

			// Sizing is skipped while details are not loaded, and the pager keeps its current
			// height.
			if (activity.detailsResponse != null) {
				List<FitnessCard> fitnessList = activity.detailsResponse
						.getFcList();
				// Same sizing as FitnessDetailLayoutUpdater: zero or one card gives one row, two
				// cards give two rows, and three or more give two rows plus the 45 dp header.
				if (fitnessList != null && fitnessList.size() > 1) {
					if (fitnessList.size() == 2) {
						activity.contentPager.getLayoutParams().height = itemHeight * 2;
					} else {
						activity.contentPager.getLayoutParams().height = itemHeight * 2
								+ headerHeight;
					}
				} else {
					activity.contentPager.getLayoutParams().height = itemHeight;
				}
				activity.contentPager.requestLayout();
			}

			break;
		case 1:// lesson face
			// From any page other than 0 or 2, no animation is created and the indicator stays
			// where it was.
			if (this.activity.pageIndex == 0) {// shift from first to second
				animation = new TranslateAnimation(0, tabOffset, 0, 0);
			} else if (this.activity.pageIndex == 2) {// shift from third to
														// second
				animation = new TranslateAnimation(secondTabOffset, tabOffset,
						0, 0);
			}
			this.activity.tabFitness.setTextColor(Color.parseColor("#777777"));
			this.activity.tabCourse.setTextColor(Color.parseColor("#288ce6"));
			this.activity.tabCoach.setTextColor(Color.parseColor("#777777"));
			this.activity.tabFitness
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.icon_fitness_normal, 0, 0, 0);
			this.activity.tabCourse.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_course_active, 0, 0, 0);
			this.activity.tabCoach.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_coach, 0, 0, 0);
			if (activity.detailsResponse != null) {
				List<Course> courseList = activity.detailsResponse
						.getCourseList();
				// Courses follow the card rule, e.g. five courses give 2 × 70 dp + 45 dp.
				if (courseList != null && courseList.size() > 1) {
					if (courseList.size() == 2) {
						activity.contentPager.getLayoutParams().height = itemHeight * 2;
					} else {
						activity.contentPager.getLayoutParams().height = itemHeight * 2
								+ headerHeight;
					}
				} else {
					activity.contentPager.getLayoutParams().height = itemHeight;
				}
				activity.contentPager.requestLayout();
			}

			break;
		case 2: // coach face
			if (this.activity.pageIndex == 1) {// shift from second to third
				animation = new TranslateAnimation(tabOffset, secondTabOffset,
						0, 0);

			} else { // shift from first to third
				animation = new TranslateAnimation(0, secondTabOffset, 0, 0);
			}
			this.activity.tabFitness.setTextColor(Color.parseColor("#777777"));
			this.activity.tabCourse.setTextColor(Color.parseColor("#777777"));
			this.activity.tabCoach.setTextColor(Color.parseColor("#288ce6"));
			this.activity.tabFitness
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.icon_fitness_normal, 0, 0, 0);
			this.activity.tabCourse.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_course_normal, 0, 0, 0);
			this.activity.tabCoach.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_coach_selected, 0, 0, 0);

			if (activity.detailsResponse != null) {
				List<PersonalTrainer> coachList = activity.detailsResponse
						.getPtList();
				// Coaches use a different rule: none gives one row, one to three give a fixed 160
				// dp, and four or more give 160 dp plus the header.
				if (coachList == null || coachList.size() == 0)
					activity.contentPager.getLayoutParams().height = itemHeight;
				else if (coachList.size() > 3) {
					activity.contentPager.getLayoutParams().height = CommonUtils
							.dpToPx(this.activity.context, 160) + headerHeight;
				} else {
					activity.contentPager.getLayoutParams().height = CommonUtils
							.dpToPx(this.activity.context, 160);
				}
				activity.contentPager.requestLayout();
			}
			break;
		default:
			break;
		}
		// Recorded before animating so the next selection knows which tab it is leaving.
		this.activity.pageIndex = position;
		if (animation != null) {
			// Fill-after keeps the indicator drawn at its end offset. Offsets are relative to its
			// laid-out position, so each animation starts from the old tab's offset, e.g. 140 to
			// 280 over 300 ms when moving from the second tab to the third.
			animation.setFillAfter(true);
			animation.setDuration(300);
			this.activity.tabIndicator.startAnimation(animation);
		}
	}

}
