/*
 * Carries the generic type ResultMessage<Balance> for BalanceTask's JSON parsing and keeps a
 * reference to the creating task.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.msg.Balance;
import com.zenbetra.member.msg.ResultMessage;

class BalanceTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<Balance>>{
	final BalanceTask owner;
	
	BalanceTypeToken(BalanceTask owner) {
		super();
		this.owner = owner;
	}
}
