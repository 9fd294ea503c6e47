/*
 * Gson type token for ResultMessage<Balance>, letting BalanceLoadTask parse the balance reply into
 * a typed Balance payload.
 */
package com.zenbetra.member;

import com.zenbetra.member.msg.Balance;
import com.zenbetra.member.msg.ResultMessage;

class BalanceTypeToken extends com.google.gson.reflect.TypeToken<ResultMessage<Balance>> {
    final BalanceLoadTask task;

    BalanceTypeToken(BalanceLoadTask balanceloadtask)
    {
        super();
        task = balanceloadtask;
    }
}
