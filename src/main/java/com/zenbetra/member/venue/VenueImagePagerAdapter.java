/*
 * Pager adapter that shows the activity's pictureViews, one view per page. instantiateItem adds
 * the view for a position to the pager and returns that same view as the page key, which is why
 * isViewFromObject compares by identity; destroyItem removes it again. The list is read from the
 * activity on every call, so a changed list needs notifyDataSetChanged to show up.
 */
package com.zenbetra.member.venue;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class VenueImagePagerAdapter extends PagerAdapter {
	final VenueDetailActivity activity;
	
	public VenueImagePagerAdapter(VenueDetailActivity activity) {
		this.activity = activity;
	}

    /**
     * Removal looks the view up by position, so the list must not have been reordered since the
     * view was added.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pictureViews.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return (activity.pictureViews != null) ? activity.pictureViews.size() : 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.pictureViews.get(position), 0);

        return activity.pictureViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No state is saved, so restoreState has nothing to restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
    
}
