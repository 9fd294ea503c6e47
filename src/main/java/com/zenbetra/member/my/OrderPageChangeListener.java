/*
 * Keeps the two order tabs in step with the ViewPager. On each page selection it slides the cursor
 * view between the tab positions and recolours the tab labels: #288ce6 for the selected one and
 * #777777 for the other. It reads and updates currentIndex on MyOrderActivity.
 */
package com.zenbetra.member.my;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.fenveto.util.CommonUtils;

public class OrderPageChangeListener implements OnPageChangeListener {

    final MyOrderActivity activity;
    int slideDistance;
    int widthPx;
    int heightPx;

    public OrderPageChangeListener(MyOrderActivity myOrderActivity) {
        super();
        this.activity = myOrderActivity;
        widthPx = CommonUtils.dpToPx(activity.context, 70.0F);
        heightPx = CommonUtils.dpToPx(activity.context, 45.0F);
        // The distance between the two cursor positions. Example: cursorOffset 20 and
        // cursorPadding 10 give 2 × 20 + 10 = 50 px.
        slideDistance = 2 * activity.cursorOffset + activity.cursorPadding;
    }

    public void onPageScrollStateChanged(int arg0) {

    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
        Animation animation = null;
        switch (arg0) {
            case 0:
                // The slide direction depends on the previous page, so currentIndex is updated
                // only after the animation is chosen; selecting the page that is already current
                // gets no animation.
                if (1 == activity.currentIndex) {
                    animation = new TranslateAnimation(slideDistance, 0, 0, 0);
                }
                activity.tabFirst.setTextColor(Color.parseColor("#288ce6"));
                activity.tabSecond.setTextColor(Color.parseColor("#777777"));
                break;

            case 1:
                if (activity.currentIndex == 0) {
                    animation = new TranslateAnimation(0, slideDistance, 0, 0);
                } else if (activity.currentIndex == 2) {

                }
                activity.tabFirst.setTextColor(Color.parseColor("#777777"));
                activity.tabSecond.setTextColor(Color.parseColor("#288ce6"));

                break;

            default:
                break;
        }
        activity.currentIndex = arg0;
        if (animation != null) {
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            activity.cursorView.startAnimation(animation);
        }
    }

}
