/*
 * Records the measured size of PlanTargetActivity's frame view once it has been laid out, then
 * places the bubbles.
 */
package com.zenbetra.member.healthnew;

import android.view.ViewTreeObserver;

class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    final PlanTargetActivity activity;

    PreDrawSizeListener(PlanTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.screenHeight = activity.frameView.getMeasuredHeight();
        activity.screenWidth = activity.frameView.getMeasuredWidth();
        //移除预绘制监听
        activity.frameView.getViewTreeObserver().removeOnPreDrawListener(this);
        // This runs only after the size fields are set and the listener is removed, so it happens
        // once, with the measured size.
        activity.addBubbles();
        return true;
    }
}
