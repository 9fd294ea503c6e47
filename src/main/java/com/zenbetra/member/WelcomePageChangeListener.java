/*
 * Besides the dot and skip updates, page selection drives the timed message 100 to the activity's
 * handler, but only while showSkip is set.
 */
package com.zenbetra.member;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;

/**
 * 页面发生改变时，更新指示点的选中状态；翻到最后一页时显示跳过按钮
 */
public class WelcomePageChangeListener implements OnPageChangeListener {

	final WelcomeActivity activity;

	public WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {

		if (activity.showSkip) {
			// Clearing 100 on every selection means that leaving the last page cancels any open
			// still pending.
			activity.handler.removeMessages(100);
			// With three guide images only position 2 counts as last, showing skip and sending 100
			// after 700 ms.
			if (position == WelcomeActivity.guideImages.length - 1) {
				activity.skipView.setVisibility(View.VISIBLE);
				activity.handler.sendEmptyMessageDelayed(100, 700);
			} else {
				activity.skipView.setVisibility(View.GONE);
			}
		}

		int childCount = activity.indicatorLayout.getChildCount();
		// Each indicator child must be an ImageView; the dot whose index equals the page position
		// turns blue and every other dot turns gray.
		for (int i = 0; i < childCount; i++) {
			ImageView childeView = (ImageView) activity.indicatorLayout.getChildAt(i);
			if (i == position) {
				childeView.setImageResource(R.drawable.dot_blue);
			} else {
				childeView.setImageResource(R.drawable.dot_gray);
			}
		}
	}

}
