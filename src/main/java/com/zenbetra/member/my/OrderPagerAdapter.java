/*
 * Serves the order fragments to the ViewPager from a fixed list by position; with a null list it
 * reports zero pages.
 */
package com.zenbetra.member.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    final MyOrderActivity activity;
    private List<Fragment> fragments;

    /**
     * The raw List is stored as given and must hold Fragment objects, since getItem returns its
     * elements as Fragment.
     */
    public OrderPagerAdapter(MyOrderActivity myOrderActivity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = myOrderActivity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int arg0) {
        return fragments == null ? null : fragments.get(arg0);
    }

}
