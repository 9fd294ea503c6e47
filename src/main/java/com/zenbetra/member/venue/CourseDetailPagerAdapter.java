/*
 * Serves the course detail ViewPager's fragments from a list given at construction; a null list
 * gives zero pages, and getItem then returns null.
 */
package com.zenbetra.member.venue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CourseDetailPagerAdapter extends FragmentPagerAdapter {
	final CourseDetailActivity activity;
	// 用来存储显示内容的容器
	private List<Fragment> fragments;

	public CourseDetailPagerAdapter(CourseDetailActivity activity,
			FragmentManager fm, List list) {
		super(fm);
		this.activity = activity;
		// The list is kept by reference, not copied.
		this.fragments = list;
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments == null ? null : fragments.get(position);
	}

	
}
