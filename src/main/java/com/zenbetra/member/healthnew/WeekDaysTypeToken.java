/*
 * Captures ResultMessage<List<HotCalendar>> so the date-aware parser in FetchWeekDaysTask builds a
 * list of HotCalendar entries.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HotCalendar;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class WeekDaysTypeToken extends TypeToken<ResultMessage<List<HotCalendar>>> {
    final FetchWeekDaysTask task;

    WeekDaysTypeToken(FetchWeekDaysTask task) {
        this.task = task;
    }
}
