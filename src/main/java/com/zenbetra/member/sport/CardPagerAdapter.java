/*
 * Serves a fixed list of fragments to a ViewPager by index, passing the fragment manager to
 * FragmentPagerAdapter.
 */
package com.zenbetra.member.sport;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CardPagerAdapter extends FragmentPagerAdapter {

	final SportCardActivity activity;
	private List<Fragment> fragments;
	
	public CardPagerAdapter(SportCardActivity activity, FragmentManager fm, List fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		// A null list reports zero pages, so the pager has no position for which it would call
		// getItem.
		if (fragments == null) {
			return 0;
		}
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments == null ? null : fragments.get(position);
	}

}
