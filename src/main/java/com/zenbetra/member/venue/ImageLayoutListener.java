/*
 * Once ImageViewerActivity is laid out, records the status-bar height from the window's visible
 * frame and sizes its DragImageView to the screen area below it.
 */
package com.zenbetra.member.venue;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ImageViewerActivity activity;

	ImageLayoutListener(ImageViewerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onGlobalLayout() {
        // Zero means not yet measured; if the frame top is also 0, the measurement repeats on
        // later layouts.
        if (activity.statusBarHeight == 0) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            activity.statusBarHeight = statusBarHeight;
            activity.imageView.setScreenHeight(activity.screenHeight - statusBarHeight);
            activity.imageView.setScreenWidth(activity.screenWidth);
        }
    }
}
