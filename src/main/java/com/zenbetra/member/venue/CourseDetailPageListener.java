/*
 * Keeps the three course detail tabs in step with the ViewPager. On each page selection it slides
 * the tab indicator from the previous tab's offset to the new one. It colors the chosen tab blue
 * and the others grey and swaps their icons. It then resizes tabPager to fit the list that page
 * shows: fitness cards, courses or trainers. Offsets and sizes are worked out once in the
 * constructor from indicatorOffset and indicatorPadding, so those must be set before the listener
 * is built. currentTab is read as the old tab and only then updated.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zenbetra.member.msg.Course;
import com.zenbetra.member.msg.FitnessCard;
import com.zenbetra.member.msg.PersonalTrainer;
import com.fenveto.util.CommonUtils;

import java.util.List;

/**
 * 课程详情页面翻页监听器
 *
 */
public class CourseDetailPageListener implements ViewPager.OnPageChangeListener {

	final CourseDetailActivity activity;
	/**
	 * One list row height: 70 dp converted to pixels.
	 */
	int cursorWidth;
	/**
	 * Extra 45 dp gap added when a list needs more than two rows.
	 */
	int spacing;
	/**
	 * X offset in px of the middle tab's indicator; for example, indicatorOffset 20 and
	 * indicatorPadding 10 give 20*2+10 = 50.
	 */
	int tabOffset;
	/**
	 * Offset of the third tab, twice tabOffset, so 100 when tabOffset is 50.
	 */
	int tabOffsetEnd;

	public CourseDetailPageListener(CourseDetailActivity activity) {
		this.activity = activity;
		cursorWidth = CommonUtils.dpToPx(activity.context, 70.0F);
		spacing = CommonUtils.dpToPx(activity.context, 45.0F);
		tabOffset = activity.indicatorOffset * 2 + activity.indicatorPadding;
		tabOffsetEnd = tabOffset * 2;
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
		case 0:
			// Animations start from the previously selected tab, so currentTab is updated only
			// after this switch.
			if (activity.currentTab == 1) {
				// Coming from the middle tab the slide starts at tabOffset; from any other tab it
				// starts at tabOffsetEnd.
				animation = new TranslateAnimation(tabOffset, 0, 0, 0);
			} else {
				animation = new TranslateAnimation(tabOffsetEnd, 0, 0, 0);
			}
			activity.fitnessTab.setTextColor(Color
					.parseColor("#288ce6"));
			activity.courseTab.setTextColor(Color
					.parseColor("#777777"));
			activity.coachTab.setTextColor(Color
					.parseColor("#777777"));
			activity.fitnessTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.fitness_card1, 0, 0,
							0);
			activity.courseTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.course2, 0, 0, 0);
			activity.coachTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.coach2, 0, 0, 0);
			if (activity.courseDetails != null) {
				List<FitnessCard> datalist = activity.courseDetails
						.getFcList();
				// Zero or one card gets one row, two cards get two rows, and three or more get two
				// rows plus spacing; five cards give 70*2+45 = 185 dp.
				if (datalist == null || datalist.size() <= 1) {
					// 设置为一行高度（单价行距70dp）
					activity.tabPager.getLayoutParams().height = cursorWidth;
				} else {
					if (datalist.size() == 2) {
						// 设置为两行高度
						activity.tabPager.getLayoutParams().height = cursorWidth * 2;
					} else {
						// 设置为两行高度+行间距
						activity.tabPager.getLayoutParams().height = cursorWidth * 2
								+ spacing;
					}
				}
				// Changing the layout params height does not re-measure the pager by itself, so a
				// new layout is requested.
				activity.tabPager.requestLayout();
			}
			break;
		case 1:
			// If currentTab is already 1, no animation is built and the indicator stays where it
			// is.
			if (activity.currentTab == 0) {
				animation = new TranslateAnimation(0, tabOffset, 0, 0);
			} else if (activity.currentTab == 2) {
				animation = new TranslateAnimation(tabOffsetEnd, tabOffset, 0, 0);
			}
			activity.fitnessTab.setTextColor(Color
					.parseColor("#777777"));
			activity.courseTab.setTextColor(Color
					.parseColor("#288ce6"));
			activity.coachTab.setTextColor(Color
					.parseColor("#777777"));
			activity.fitnessTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.fitness_card2, 0, 0, 0);
			activity.courseTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.course1, 0, 0,
							0);
			activity.coachTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.coach2, 0, 0, 0);
			if (activity.courseDetails != null) {
				List<Course> datalist = activity.courseDetails
						.getCourseList();
				// Same row rule as the fitness cards, applied to the course list.
				if (datalist == null || datalist.size() <= 1) {
					// 设置为一行高度（单价行距70dp）
					activity.tabPager.getLayoutParams().height = cursorWidth;
				} else {
					if (datalist.size() == 2) {
						// 设置为两行高度
						activity.tabPager.getLayoutParams().height = cursorWidth * 2;
					} else {
						// 设置为两行高度+行间距
						activity.tabPager.getLayoutParams().height = cursorWidth * 2
								+ spacing;
					}
				}
				activity.tabPager.requestLayout();
			}
			break;
		case 2:
			// Any previous tab other than 1 is treated as the first, so the slide runs from 0.
			if (activity.currentTab == 1) {
				animation = new TranslateAnimation(tabOffset, tabOffsetEnd, 0, 0);
			} else {
				animation = new TranslateAnimation(0, tabOffsetEnd, 0, 0);
			}
			activity.fitnessTab.setTextColor(Color
					.parseColor("#777777"));
			activity.courseTab.setTextColor(Color
					.parseColor("#777777"));
			activity.coachTab.setTextColor(Color
					.parseColor("#288ce6"));
			activity.fitnessTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.fitness_card2, 0, 0, 0);
			activity.courseTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.course2, 0, 0, 0);
			activity.coachTab
					.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.coach1, 0, 0,
							0);
			if (activity.courseDetails != null) {
				List<PersonalTrainer> datalist = activity.courseDetails
						.getPtList();
				// Trainers use a fixed 160 dp, and more than three add the 45 dp spacing, so four
				// trainers give 205 dp. A null or empty list falls back to one 70 dp row.
				if (datalist == null || datalist.size() == 0) {
					// 设置为一行高度（单价行距70dp）
					activity.tabPager.getLayoutParams().height = cursorWidth;
				} else {
					if (datalist.size() > 3) {
						// 设置为160dp高度+行间距
						activity.tabPager.getLayoutParams().height = CommonUtils
								.dpToPx(activity.context, 160.0F)
								+ spacing;;
					} else {
						// 设置为160dp高度
						activity.tabPager.getLayoutParams().height = CommonUtils
								.dpToPx(activity.context, 160.0F);
					}
				}
				activity.tabPager.requestLayout();
			}
			break;
		}
		// Stored only after the switch, because every case reads the old value to pick where the
		// slide starts.
		activity.currentTab = position;
		if (animation != null) {
			// Fill-after keeps the indicator at its end position after the 300 ms slide instead of
			// snapping back.
			animation.setFillAfter(true);
			animation.setDuration(300);
			activity.tabIndicator.startAnimation(animation);
		}
	}
}
