/*
 * Gson type token keeping the full generic type ResultMessage<PayVo>, so the order-submit
 * response's data parses as PayVo.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;

class SubmitResultType extends TypeToken<ResultMessage<PayVo>> {
	final OrderSubmitTask task;
	
	SubmitResultType(OrderSubmitTask task) {
		this.task = task;
	}
	
}
