/*
 * Gson type token that lets BalancePayTask parse a balance-pay reply into a raw ResultMessage.
 */
package com.zenbetra.member.venue;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class BalancePayResultType extends TypeToken<ResultMessage> {

	final BalancePayTask task;

	BalancePayResultType(BalancePayTask task) {
        this.task = task;
    }
}
