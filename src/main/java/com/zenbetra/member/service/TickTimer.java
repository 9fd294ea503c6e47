/*
 * Abstract countdown timer. start records a stop time on elapsedRealtime and posts the first
 * message to TickHandler, which calls onTick each countDownInterval and onFinish once the stop
 * time passes. cancel removes pending messages and sets cancelled, so a tick already running does
 * not reschedule.
 */
package com.zenbetra.member.service;

import android.os.Handler;
import android.os.SystemClock;

public abstract class TickTimer {
    /**
     * 总时间 ，回调时间间隔
     */
    private final long millisInFuture;
    final long countDownInterval;
    // 停止的时间
    long stopTimeMillis;

    boolean cancelled = false;
    // 消息机制处理类
    private Handler handler = new TickHandler(this);

    public TickTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 取消定时器
     */
    public final void cancel() {
        // 停止消息机制
        handler.removeMessages(1);
        cancelled = true;
    }

    /**
     * 每一个回调时间间隔的回调函数
     * @param millisUntilFinished 剩余时间
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 定时结束的回调函数
     */
    public abstract void onFinish();

    /**
     * 启动消息机制
     */
    public final synchronized TickTimer start() {
        // A zero or negative duration calls onFinish at once on the caller's thread and posts no
        // message.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
            // Setting this after posting is not seen early by the handler, which locks on this
            // timer while start holds it.
            cancelled = false;
        }
        return this;
    }
}
