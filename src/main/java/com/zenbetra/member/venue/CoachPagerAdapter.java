/*
 * Pager adapter that pages through the activity's picViews list, handing each prepared view to the
 * ViewPager as its own page key.
 */
package com.zenbetra.member.venue;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CoachPagerAdapter extends PagerAdapter {

	final CoachDetailActivity activity;

	public CoachPagerAdapter(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.picViews.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return activity.picViews != null ? activity.picViews.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.picViews.get(position), 0);
		// The view itself is the page key, which is why isViewFromObject compares identity.
		return activity.picViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so nothing is ever restored.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
