/*
 * Pager adapter that pages through FitnessDetailActivity.picViews. It adds and removes those
 * existing views in the ViewPager rather than creating new ones, and each page's key object is the
 * view itself.
 */
package com.zenbetra.member.venue;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class FitnessDetailPagerAdapter2 extends PagerAdapter {

    final FitnessDetailActivity activity;

    public FitnessDetailPagerAdapter2(FitnessDetailActivity activity) {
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
        return activity.picViews != null ? activity.picViews.size() : 0;
    }


    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.picViews.get(position), 0);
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
        // Returns no saved state, and restoreState ignores whatever it receives.
        return null;
    }


    @Override
    public void startUpdate(View container) {
    }
}
