package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthDetailVo1;
import com.zenbetra.member.msg.ResultMessage;

/**
 * Captures ResultMessage<HealthDetailVo1> as a full generic type so Gson parses the data field as
 * HealthDetailVo1 for HealthDetailTask.
 */
class HealthDetailTypeToken extends TypeToken<ResultMessage<HealthDetailVo1>> {
    final HealthDetailTask task;

    HealthDetailTypeToken(HealthDetailTask task) {
        this.task = task;
    }
}
