package com.zenbetra.member.pay;

import com.google.a.c.a_2;
import com.zenbetra.member.msg.ResultMessage;

/**
 * Fixes the type argument to ResultMessage<AlipayOrder>; OrderTask passes its b() result to
 * JsonUtil.fromJson.
 */
class ResultTypeToken extends a_2<ResultMessage<AlipayOrder>> {
    final OrderTask task;
    ResultTypeToken(OrderTask orderTask) {
        task = orderTask;
    }
}
