/*
 * Gson type token for the raw ResultMessage parsed from SportUpgradeBalancePayTask's
 * balance-payment response.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.ResultMessage;

class UpgradeBalancePayResultType extends com.google.gson.reflect.TypeToken<ResultMessage> {

	final SportUpgradeBalancePayTask task;

	UpgradeBalancePayResultType(final SportUpgradeBalancePayTask task) {
		super();
		this.task = task;
	}
}
