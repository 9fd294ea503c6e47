/*
 * Gson type token for ResultMessage<PayVo>, so SportOrderPayTask gets a typed PayVo from its order
 * response.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;

class SportOrderPayResultType extends com.google.gson.reflect.TypeToken<ResultMessage<PayVo>> {

	final SportOrderPayTask task;

	SportOrderPayResultType(final SportOrderPayTask task) {
		super();
		this.task = task;
	}
}
