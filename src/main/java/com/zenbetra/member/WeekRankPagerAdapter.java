/*
 * Supplies WeekRankActivity's pager with fragments, in list order, from the list passed to the
 * constructor.
 */
package com.zenbetra.member;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class WeekRankPagerAdapter extends FragmentPagerAdapter
{

    final WeekRankActivity activity;
    private List fragments;

    public WeekRankPagerAdapter(WeekRankActivity weekrankactivity, FragmentManager fragmentmanager, List list)
    {
        super(fragmentmanager);
        activity = weekrankactivity;
        // The adapter keeps the caller's list object, so it reads that same list each time.
        fragments = list;
    }

    @Override
    public int getCount()
    {
        // A null list gives zero pages, and getItem then returns null instead of indexing.
        if(fragments == null)
            return 0;
        else
            return fragments.size();
    }

    @Override
    public Fragment getItem(int i)
    {
        if(fragments == null)
            return null;
        else
            return (Fragment)fragments.get(i);
    }
}
