/*
 * Drives a TickTimer. Each message compares the timer's stop time with elapsedRealtime and then
 * finishes the timer, waits out the last partial interval, or calls onTick and schedules the next
 * message. Locking on the timer keeps this apart from the synchronized start.
 */
package com.zenbetra.member.service;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TickHandler extends Handler {
    final TickTimer timer;

    TickHandler(TickTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer) {
            //所需休眠的时间
            long delay;
            //剩余时间
            long millisLeft = timer.stopTimeMillis - SystemClock.elapsedRealtime();
            //检测是否到时间回调
            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.countDownInterval) {
                // 剩余时间不足一个间隔，等到结束时再处理
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // 计算本次回调语句执行的时间，减去此回调语句执行前的时间，得到语句执行时间
                // take into account user's onTick taking time to execute
                delay = lastTickStart + timer.countDownInterval - SystemClock.elapsedRealtime();

                // 回调执行超过一个间隔时，顺延到下一个间隔
                while (delay < 0)
                    delay += timer.countDownInterval;

                //判断用户有没有取消定时器
                if (!timer.cancelled) {
                    // A cancel made during onTick stops the rescheduling here, since
                    // removeMessages finds no message pending yet.
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    }
}
