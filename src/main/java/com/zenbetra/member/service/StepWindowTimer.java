/*
 * Countdown for one counting window of a StepDetector. Each tick compares tempSteps with the
 * checkpoint and abandons the window, resetting state, when no steps arrived since the last tick.
 * On finish, the window's tempSteps are added to the static total, state becomes 3, and a daemon
 * Timer runs StepPollTask every three seconds.
 */
package com.zenbetra.member.service;

import android.util.Log;

import java.util.Timer;

/**
 * 定时取消 Checkpoint
 */
class StepWindowTimer extends TickTimer {
    final StepDetector detector;

    public StepWindowTimer(StepDetector detector, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.detector = detector;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (detector.checkpoint == StepDetector.tempSteps) {
            Log.v("StepDcretor", "onTick 计时停止");
            detector.countdownTimer.cancel();
            detector.state = 0;
            detector.checkpoint = -1;
            StepDetector.tempSteps = 0;
        } else {
            detector.checkpoint = StepDetector.tempSteps;
        }
    }

    @Override
    public void onFinish() {
        detector.countdownTimer.cancel();
        // Adds the window's steps to the total; for example, 120 total plus 8 in the window gives
        // 128.
        StepDetector.steps += StepDetector.tempSteps;
        detector.checkpoint = -1;
        Log.v("StepDcretor", "计时正常结束");
        detector.stepTimer = new Timer(true);
        StepPollTask task = new StepPollTask(this);
        // 每3秒中钟去判断一次是否停止计步
        detector.stepTimer.schedule(task, 0, 3000);
        detector.state = 3;
    }
}
