/*
 * Polls every three seconds after a counting window ends. If StepDetector.steps equals the last
 * checkpoint, it cancels the timer and resets state, checkpoint and tempSteps; otherwise the
 * current count becomes the new checkpoint.
 */
package com.zenbetra.member.service;

import android.util.Log;

import java.util.TimerTask;

/**
 * 判断是否停止计步
 */
class StepPollTask extends TimerTask {
    final StepWindowTimer window;

    StepPollTask(StepWindowTimer window) {
        this.window = window;
    }

    @Override
    public void run() {
        if (window.detector.checkpoint == StepDetector.steps) {
            window.detector.stepTimer.cancel();
            window.detector.state = 0;
            window.detector.checkpoint = -1;
            StepDetector.tempSteps = 0;
            Log.v("StepDcretor", "停止计步：" + StepDetector.steps);
        } else {
            window.detector.checkpoint = StepDetector.steps;
        }
    }
}
