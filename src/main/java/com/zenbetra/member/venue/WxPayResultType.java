/*
 * Gson type token letting WxPayTask parse the order reply as a ResultMessage carrying PayVo data.
 */
package com.zenbetra.member.venue;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;

class WxPayResultType extends TypeToken<ResultMessage<PayVo>> {

	final WxPayTask task;

	WxPayResultType(WxPayTask task) {
        this.task = task;
    }
}
