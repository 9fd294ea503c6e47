/*
 * Makes a TextView in a FrameLayout square before it is drawn, using its larger measured side.
 */
package com.zenbetra.member.healthnew;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

class SquareLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final PlanTargetActivity activity;
    final TextView view;

    SquareLayoutListener(PlanTargetActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        // For example, 120 wide and 80 high gives size 120, so the view becomes 120 by 120.
        int size = height > width ? height : width;
        // The cast requires the view's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.width = size;
        lp.height = size;
        view.setLayoutParams(lp);
        //移除预绘制监听
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
