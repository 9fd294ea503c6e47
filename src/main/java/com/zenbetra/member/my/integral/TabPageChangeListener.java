/*
 * Updates MyIntegralActivity's two-tab header when the ViewPager page changes: it recolours the
 * tab titles and slides the cursor view between the two tab positions, recording the new page in
 * activity.tabIndex.
 */
package com.zenbetra.member.my.integral;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.fenveto.util.CommonUtils;

public class TabPageChangeListener implements OnPageChangeListener {
	final MyIntegralActivity activity;
	
	int startOffset;
	int endOffset;
	int slideDistance;
	
	public TabPageChangeListener(MyIntegralActivity activity) {
		this.activity = activity;
		
		// These dp values are converted to pixels for the current screen density.
		startOffset = CommonUtils.dpToPx(activity.context, 70.0F);
		endOffset = CommonUtils.dpToPx(activity.context, 45.0F);
		
		// One tab step in pixels is the cursor width plus its offset on both sides; for example,
		// cursorOffset 20 and cursorWidth 100 give 140. The activity must set both values before
		// it builds this listener.
		slideDistance = activity.cursorOffset * 2 + activity.cursorWidth;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		Animation animation = null;
		switch (position) {
		case 0:
			// The cursor slides only when the previous tab differs; selecting the page that is
			// already current changes the colours but leaves the cursor in place.
			if(activity.tabIndex == 1) {
				animation = new TranslateAnimation(slideDistance, 0, 0, 0);
			}
			activity.balanceTab.setTextColor(Color.parseColor("#288ce6"));
			activity.recordTab.setTextColor(Color.parseColor("#777777"));
			break;
		case 1:
			if(activity.tabIndex == 0) {
				animation = new TranslateAnimation(0, slideDistance, 0, 0);
			} else if(activity.tabIndex == 2) {
			}
			activity.balanceTab.setTextColor(Color.parseColor("#777777"));
			activity.recordTab.setTextColor(Color.parseColor("#288ce6"));
			break;
		}
		// tabIndex is updated only after the switch because each case compares the new page with
		// the previous one.
		activity.tabIndex = position;
		/* 将此属性设置为true可以使得图片停在动画结束时的位置 */
		if (animation != null) {
			animation.setFillAfter(true);
			/* 动画时间 */
			animation.setDuration(300);
			/* 开始动画 */
			activity.cursorView.startAnimation(animation);
		}
	}
}
