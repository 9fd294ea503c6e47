/*
 * Pre-draw listener that places a label so its right edge sits at the given percent of the
 * progress bar's measured width.
 */
package com.zenbetra.member.my;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ProgressLabelPositioner implements ViewTreeObserver.OnPreDrawListener {
	final MyActivity activity;
	final ProgressBar progressBar;
	final TextView targetView;
	final int percent;

	ProgressLabelPositioner(MyActivity activity, ProgressBar progressBar, TextView targetView, int percent) {
		this.activity = activity;
		this.progressBar = progressBar;
		this.targetView = targetView;
		this.percent = percent;
	}

	@Override
	public boolean onPreDraw() {
		int measuredWidth = progressBar.getMeasuredWidth();
		if (measuredWidth > 0) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
			// The multiply comes before the divide, to keep integer precision. For example, bar
			// 600, percent 50 and label 80 give 220. With percent 10, 60 − 80 = −20, which is
			// clamped to 0 below.
			params.leftMargin = measuredWidth * percent / 100 - targetView.getWidth();
			if (params.leftMargin < 0) {
				params.leftMargin = 0;
			}
			targetView.setLayoutParams(params);
		}
		// The listener is never removed, so it repositions on every frame once the bar has a
		// width; true lets drawing go on.
		return true;
	}
}
