/*
 * One-shot pre-draw listener that moves MainActivity's calorie view so its horizontal centre sits
 * at 72% of the progress bar's measured width. For example, a 500-pixel bar and a 100-pixel view
 * give a left margin of 360 - 50 = 310. The listener removes itself even when the width is still
 * 0, so in that case no move happens. Its parent must use FrameLayout.LayoutParams.
 */
package com.zenbetra.member;

import android.widget.ProgressBar;

class FirstViewCenterListener implements android.view.ViewTreeObserver.OnPreDrawListener {
    final MainActivity activity;
    final ProgressBar bar;

    FirstViewCenterListener(MainActivity mainactivity, ProgressBar progressbar) {
        super();
        activity = mainactivity;
        bar = progressbar;
    }

    @Override
    public boolean onPreDraw() {
        int i = bar.getMeasuredWidth();
        if (i > 0) {
            android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams) activity.calorieView.getLayoutParams();
            layoutparams.leftMargin = (int) ((double) i * 0.72D) - activity.calorieView.getWidth() / 2;
            activity.calorieView.setLayoutParams(layoutparams);
        }
        bar.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
