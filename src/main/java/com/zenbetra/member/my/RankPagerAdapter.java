/*
 * Feeds a fixed list of fragments to a ViewPager: the page count is the list size and each page is
 * the fragment at that index.
 */
package com.zenbetra.member.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class RankPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    final RankActivity activity;

    public RankPagerAdapter(RankActivity activity, FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // With a null list this returns null. An index outside the list throws from List.get.
        return this.fragments == null ? null : this.fragments.get(position);
    }
}
