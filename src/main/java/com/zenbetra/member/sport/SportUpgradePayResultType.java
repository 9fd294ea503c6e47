/*
 * Gson type token for ResultMessage<PayVo>, letting SportUpgradePayTask read a typed PayVo from
 * its upgrade order response.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;

class SportUpgradePayResultType extends com.google.gson.reflect.TypeToken<ResultMessage<PayVo>> {

	final SportUpgradePayTask task;

	SportUpgradePayResultType(final SportUpgradePayTask task) {
		super();
		this.task = task;
	}
}
