/*
 * Captures the generic type ResultMessage<PayVo> so Gson keeps PayVo as the data type when parsing
 * the order response.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;

class BusinessOrderTypeToken extends TypeToken<ResultMessage<PayVo>> {
    final BusinessOrderTask task;

    BusinessOrderTypeToken(BusinessOrderTask task) {
        this.task = task;
    }
}
