/*
 * Pre-draw listener that makes ringView square, using the smaller of its measured sides, and
 * centers it inside shadowView with margins.
 */
package com.zenbetra.member.my;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class SquareLayoutListener implements ViewTreeObserver.OnPreDrawListener {
	final MyActivity activity;

	SquareLayoutListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		int ringHeight = activity.ringView.getMeasuredHeight();
		int ringWidth = activity.ringView.getMeasuredWidth();
		int bgHeight = activity.shadowView.getMeasuredHeight();
		int bgWidth = activity.shadowView.getMeasuredWidth();
		// Until both views are measured, it returns true without changes and waits for a later
		// frame.
		if (ringWidth > 0 && bgHeight > 0) {
			// 如果不是正方形，那么需要设定宽度和高度
			int targetSize = ringHeight;
			if (ringWidth <= targetSize) {
				targetSize = ringWidth;
			}
			// 垂直margin
			int vMargin = 0;
			if (bgHeight > targetSize) {
				// For example, ring 300×250 inside a 400×320 background gives size 250, top margin
				// 35 and left margin 75.
				vMargin = (bgHeight - targetSize) / 2;
			}
			// 水平margin
			int bgMargin = 0;
			if (bgWidth > targetSize) {
				bgMargin = (bgWidth - targetSize) / 2;
			}
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.ringView.getLayoutParams();
			params.width = targetSize;
			params.height = targetSize;
			params.topMargin = vMargin;
			params.leftMargin = bgMargin;
			activity.ringView.setLayoutParams(params);
			// remove OnPreDrawListener
			activity.ringView.getViewTreeObserver().removeOnPreDrawListener(this);
		}

		return true;
	}

}
