/*
 * Captures the ResultMessage type so Gson can rebuild the balance-payment response in
 * BalancePayTask.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class BalancePayTypeToken extends TypeToken<ResultMessage> {
    final BalancePayTask task;

    BalancePayTypeToken(BalancePayTask task) {
        this.task = task;
    }
}
