/*
 * Pages the views in WelcomeActivity.pageViews into a ViewPager, using each View itself as the
 * page key, and keeps no saved state.
 */
package com.zenbetra.member;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面适配器
 */
public class WelcomePagerAdapter extends PagerAdapter {

	final WelcomeActivity activity;

	public WelcomePagerAdapter(WelcomeActivity activity) {
		this.activity = activity;
	}
	/**
	 * Removes the view at that position from the pager, so pageViews must still hold it there.
	 */
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(activity.pageViews.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public int getCount() {
		if (activity.pageViews != null) {// 必须判断不然就会出现空指针异常
			return activity.pageViews.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView(activity.pageViews.get(arg1), 0);
		// The view added at index 0 is returned as the key, which is why isViewFromObject only
		// compares identity.
		return activity.pageViews.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == (arg1);
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	/**
	 * Nothing is saved, so restoreState has nothing to read back.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}
}
