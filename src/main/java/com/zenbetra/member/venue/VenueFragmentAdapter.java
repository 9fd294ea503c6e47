/*
 * Pager adapter that serves a fixed list of fragments to the venue detail pager, one page per list
 * entry.
 */
package com.zenbetra.member.venue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class VenueFragmentAdapter extends FragmentPagerAdapter {
	final VenueDetailActivity activity;
	
	private List<Fragment> fragments;

	/**
	 * The raw List is kept as given; its entries must be Fragments, or getItem fails on the cast.
	 */
	public VenueFragmentAdapter(VenueDetailActivity activity, FragmentManager fm, List fragments) {
	    super(fm);
	    this.activity = activity;
	    this.fragments = fragments;
	}

	@Override
	public int getCount() {
	    // A null list means zero pages.
	    return fragments == null ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
	    return fragments == null ? null : fragments.get(position);
	}
	
}
