/*
 * One-shot pre-draw listener that moves MainActivity's step view so its centre sits at 60% of the
 * progress bar's width. For example, a 400-pixel bar and an 80-pixel view give a margin of 240 -
 * 40 = 200. It removes itself even when the width is still 0, and its parent must use
 * FrameLayout.LayoutParams.
 */
package com.zenbetra.member;

import android.widget.ProgressBar;

class SecondViewCenterListener implements android.view.ViewTreeObserver.OnPreDrawListener {
    final MainActivity activity;
    final ProgressBar bar;

    SecondViewCenterListener(MainActivity mainactivity, ProgressBar progressbar) {
        super();
        activity = mainactivity;
        bar = progressbar;
    }

    @Override
    public boolean onPreDraw() {
        int i = bar.getMeasuredWidth();
        if (i > 0) {
            android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams) activity.stepView.getLayoutParams();
            layoutparams.leftMargin = (int) ((double) i * 0.59999999999999998D) - activity.stepView.getWidth() / 2;
            activity.stepView.setLayoutParams(layoutparams);
        }
        bar.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
