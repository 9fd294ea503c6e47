/*
 * Keeps the card screen's two-tab header in step with its ViewPager: selecting a page recolors the
 * tab labels and slides the cursor view between the tabs.
 */
package com.zenbetra.member.sport;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TabPageChangeListener implements OnPageChangeListener {

	final SportCardActivity host;
	int startOffset;
	int endOffset;
	public TabPageChangeListener(SportCardActivity host) {
		this.host = host;
		// Distance the cursor travels between tabs; for example, cursorMargin 20 and cursorOffset
		// 100 give 140 pixels.
		startOffset = host.cursorMargin * 2 + host.cursorOffset;
		endOffset = startOffset * 2;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int index) {
		Animation anim = null;
        switch (index) {
        case 0:
        	// The slide only runs when arriving from the other tab; reselecting the same page only
        	// recolors the labels.
        	if (host.currentTab == 1) {
        		anim = new TranslateAnimation(startOffset, 0, 0, 0);
        	}
        	host.tabLeft.setTextColor(Color.parseColor("#288ce6"));
        	host.tabRight.setTextColor(Color.parseColor("#777777"));
        	break;
        case 1:
        	if (host.currentTab == 0) {
	            anim = new TranslateAnimation(0, startOffset, 0, 0);
        	}
        	host.tabLeft.setTextColor(Color.parseColor("#777777"));
        	host.tabRight.setTextColor(Color.parseColor("#288ce6"));
            break;
        }
        // Updated after the checks above, which need the previous tab.
        host.currentTab = index;
        if (anim != null) {
            // Fill-after keeps the cursor at its end position once the 300 ms slide finishes.
            anim.setFillAfter(true);
            anim.setDuration(300);
            host.cursorView.startAnimation(anim);
        }
	}

}
