/*
 * Subclassing TypeToken captures ResultMessage<AlipayOrder> as a runtime Type for parsing the
 * order reply; the task field only holds the OrderTask that created it.
 */
package com.zenbetra.member.pay;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class ResultTypeToken extends TypeToken<ResultMessage<AlipayOrder>> {
    final OrderTask task;
    ResultTypeToken(OrderTask orderTask) {
        task = orderTask;
    }
}
