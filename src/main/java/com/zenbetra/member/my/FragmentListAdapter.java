/*
 * Pager adapter that serves a fixed list of fragments, in list order, for FavoriteActivity's
 * ViewPager.
 */
package com.zenbetra.member.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	final FavoriteActivity activity;

	public FragmentListAdapter(FavoriteActivity activity, FragmentManager fm, List fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A null list gives zero pages and null items; a position outside the list throws from
		// List.get.
		return fragments == null ? null : fragments.get(position);
	}

}
