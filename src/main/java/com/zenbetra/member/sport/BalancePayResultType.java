/*
 * Gson type token for the raw ResultMessage parsed from SportOrderBalancePayTask's balance-payment
 * response.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.ResultMessage;

class BalancePayResultType extends com.google.gson.reflect.TypeToken<ResultMessage> {

	final SportOrderBalancePayTask task;

	BalancePayResultType(final SportOrderBalancePayTask task) {
		super();
		this.task = task;
	}
}
