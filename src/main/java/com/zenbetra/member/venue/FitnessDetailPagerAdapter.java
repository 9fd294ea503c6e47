/*
 * Supplies a fixed list of fragments to FragmentPagerAdapter by position, and a null list gives
 * zero pages. The list is kept by reference without copying, so later changes to it show up on the
 * next call.
 */
package com.zenbetra.member.venue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FitnessDetailPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments; 
	final FitnessDetailActivity activity;
	public FitnessDetailPagerAdapter(FitnessDetailActivity activity,FragmentManager fm,List fragments) {
		super(fm);
		this.activity=activity;
		this.fragments=fragments;
	}
	@Override
	public int getCount() {
		return fragments==null?0:fragments.size();
	}
 
	@Override
	public Fragment getItem(int position) {
		return fragments==null?null: fragments.get(position);
	}

}
