/*
 * Gson type token for ResultMessage, used to parse the balance-pay response; it holds the task
 * that created it.
 */
package com.zenbetra.member.my;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class BalancePayResultType extends TypeToken<ResultMessage> {
	final OrderBalancePayTask task;
	
	BalancePayResultType(OrderBalancePayTask task) {
		this.task = task;
	}
	
}
