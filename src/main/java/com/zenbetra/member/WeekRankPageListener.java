/*
 * Moves the tab cursor and recolours the three tab labels when WeekRankActivity's pager changes
 * page. The constructor derives one tab step, offsetOne, from the activity's cursorTranslation and
 * cursorOffset, and sets offsetTwo to twice that. onPageSelected animates the cursor over 300 ms
 * from the old tab's position, given by activity.tabIndex, to the new tab's, then records the new
 * index.
 */
package com.zenbetra.member;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.fenveto.util.CommonUtils;

public class WeekRankPageListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final WeekRankActivity activity;
    int firstOffset;
    int offsetOne;
    int offsetTwo;
    int secondOffset;

    public WeekRankPageListener(WeekRankActivity weekrankactivity)
    {
        super();
        activity = weekrankactivity;
        firstOffset = CommonUtils.dpToPx(weekrankactivity.context, 70F);
        secondOffset = CommonUtils.dpToPx(weekrankactivity.context, 45F);
        // Example: cursorTranslation 20 and cursorOffset 100 give offsetOne 140 and offsetTwo 280
        // pixels, the cursor positions of tabs 1 and 2.
        offsetOne = weekrankactivity.cursorTranslation * 2 + weekrankactivity.cursorOffset;
        offsetTwo = offsetOne * 2;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        Animation animation = null;
        switch(i)
        {
        case 0:
            if(activity.tabIndex == 1)
                animation = new TranslateAnimation(offsetOne, 0.0F, 0.0F, 0.0F);
            else
                animation = new TranslateAnimation(offsetTwo, 0.0F, 0.0F, 0.0F);
            activity.tabFirst.setTextColor(Color.parseColor("#288ce6"));
            activity.tabSecond.setTextColor(Color.parseColor("#777777"));
            activity.tabThird.setTextColor(Color.parseColor("#777777"));
            break;

        case 1:
            // If tabIndex already equals 1, neither branch runs and animation stays null, so the
            // cursor does not move.
            if(activity.tabIndex == 0)
                animation = new TranslateAnimation(0.0F, offsetOne, 0.0F, 0.0F);
            else
            if(activity.tabIndex == 2)
                animation = new TranslateAnimation(offsetTwo, offsetOne, 0.0F, 0.0F);
            activity.tabFirst.setTextColor(Color.parseColor("#777777"));
            activity.tabSecond.setTextColor(Color.parseColor("#288ce6"));
            activity.tabThird.setTextColor(Color.parseColor("#777777"));
            break;

        case 2:
            if(activity.tabIndex == 1)
                animation = new TranslateAnimation(offsetOne, offsetTwo, 0.0F, 0.0F);
            else
                animation = new TranslateAnimation(0.0F, offsetTwo, 0.0F, 0.0F);
            activity.tabFirst.setTextColor(Color.parseColor("#777777"));
            activity.tabSecond.setTextColor(Color.parseColor("#777777"));
            activity.tabThird.setTextColor(Color.parseColor("#288ce6"));
            break;

        default:
            break;
        }
        // tabIndex is updated only after the switch, because each case reads the previous tab to
        // choose the start offset.
        activity.tabIndex = i;
        if (animation != null) {
            // setFillAfter keeps the cursor at the end offset after the animation ends.
            animation.setFillAfter(true);
            animation.setDuration(300L);
            activity.cursorView.startAnimation(animation);
        }
    }
}
