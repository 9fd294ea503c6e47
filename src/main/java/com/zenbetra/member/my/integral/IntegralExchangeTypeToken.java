/*
 * Carries the generic type ResultMessage<IntegralVo2>; IntegralOverTask uses it to parse the
 * cached overdue-record reply before the network request runs.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.msg.IntegralVo2;
import com.zenbetra.member.msg.ResultMessage;

class IntegralExchangeTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<IntegralVo2>> {
	final IntegralOverTask owner;

	IntegralExchangeTypeToken(IntegralOverTask task) {
		super();
		owner = task;
	}
}
