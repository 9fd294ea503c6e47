/*
 * Supplies a fixed list of fragments to MyIntegralActivity's ViewPager, one page per list entry.
 */
package com.zenbetra.member.my.integral;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyIntegralPagerAdapter extends FragmentPagerAdapter {
	final MyIntegralActivity activity;
	
	private List<Fragment> fragments;

	/**
	 * The raw list is stored as List<Fragment> without any check, so it must hold only Fragment
	 * objects.
	 */
	public MyIntegralPagerAdapter(MyIntegralActivity activity, FragmentManager fragmentManager, List fragments) {
		super(fragmentManager);
		this.activity = activity;
		
		this.fragments = fragments;
	}
	
	@Override
	public int getCount() {
		// A null list yields zero pages, and getItem then returns null.
		return fragments == null ? 0 : fragments.size();
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments == null ? null : fragments.get(position);
	}
}
