/*
 * Gson type token for the raw ResultMessage that ExchangeConfirmTask parses its reply into; the
 * task is only held.
 */
package com.zenbetra.member.my.integral;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class ExchangeConfirmResultType extends TypeToken<ResultMessage> {
	final ExchangeConfirmTask task;
	ExchangeConfirmResultType(ExchangeConfirmTask task){
		this.task = task;
	}
}
