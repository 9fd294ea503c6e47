/*
 * Pages through CourseDetailActivity's picViews list, adding each view to the ViewPager when a
 * page is created and removing it when the page is destroyed, so each page object is the view
 * itself. It keeps no state of its own, and its update and state-saving hooks do nothing.
 */
package com.zenbetra.member.venue;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * adapter for course pictures viewpager.
 * 
 */
public class CourseImagePagerAdapter extends PagerAdapter {
	final CourseDetailActivity activity;

	public CourseImagePagerAdapter(CourseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(this.activity.picViews.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// A null list counts as zero pages, so the adapter works before any pictures exist.
		return activity.picViews != null ? activity.picViews.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.picViews.get(position), 0);
		return activity.picViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the added view as the page
		// key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

}
