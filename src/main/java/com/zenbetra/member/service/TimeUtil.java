/*
 * Static helpers for day boundaries and call throttling. startOfDay truncates a timestamp to local
 * midnight, and calcDayIndex turns a timestamp into a day number or 0. isRecentCall rejects calls
 * within 500 ms of the last accepted one, and isWithinWindow compares a stored step time with a UI
 * time.
 */
package com.zenbetra.member.service;

import com.zenbetra.member.minify.StepObjDao;

import java.util.Calendar;

public class TimeUtil {
    private static long lastCallTime =0 ;


    public static int calcDayIndex( long timestamp,long curTime){
        logDebug("PedometerZenbetra", "calDayDiff timestamp in hours = " + timestamp*1.0 / (3600 * 1000));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(curTime);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Gives a nonzero index only when curTime minus timestamp falls before local midnight of
        // curTime's day; for example, timestamp 172800000 gives 172800000 / 86400000 + 1 = 3.
        if(curTime-timestamp < c.getTimeInMillis()){
            return (int)(timestamp / 86400000L + 1);
        }else {
            return 0;
        }
    }


    public static long startOfDay(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTimeInMillis();
    }




    /**
     * The body is empty, so debug messages are dropped.
     */
    public static void logDebug(String tag, String msg) {
    }




    public static boolean isRecentCall(){
        long curTime = System.currentTimeMillis();
        long timeDiff = curTime - lastCallTime;

        // lastCallTime moves only on a call that is not recent, so calls 300 ms apart alternate
        // false, true, false. A zero or negative gap counts as not recent and resets the time.
        if( 0 < timeDiff && timeDiff < 500L ){
            return true;
        }else {
            lastCallTime = curTime;
            return false;
        }
    }

    public static boolean isWithinWindow(StepObjDao stepObj,
                                         long timeWindow,
                                         long fromUi) {
        return fromUi - stepObj.curTime < timeWindow;
    }


}
