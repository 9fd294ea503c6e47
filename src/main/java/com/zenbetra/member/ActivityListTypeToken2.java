/*
 * Gson type token for a ResultMessage wrapping a list of ActivityDataInfo, used to parse network
 * replies; it keeps a reference to its creating task.
 */
package com.zenbetra.member;

import com.zenbetra.member.msg.ActivityDataInfo;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class ActivityListTypeToken2 extends com.google.gson.reflect.TypeToken<ResultMessage<List<ActivityDataInfo>>> {
    final ActivityListLoadTask task;

    ActivityListTypeToken2(ActivityListLoadTask activitylistloadtask) {
        super();
        task = activitylistloadtask;
    }
}
