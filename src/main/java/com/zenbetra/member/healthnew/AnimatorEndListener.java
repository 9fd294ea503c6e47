/*
 * Starts a stored AnimatorSet whenever the animation this listener watches ends, so one animation
 * runs after another; cancel, repeat and start events do nothing.
 */
package com.zenbetra.member.healthnew;

import android.animation.Animator;
import android.animation.AnimatorSet;

class AnimatorEndListener implements Animator.AnimatorListener {
    final PlanTargetActivity activity;
    final AnimatorSet animatorSet;

    AnimatorEndListener(PlanTargetActivity activity, AnimatorSet animatorSet) {
        this.activity = activity;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {

    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still starts
        // the set.
        animatorSet.start();
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }

    @Override
    public void onAnimationStart(Animator arg0) {

    }
}
