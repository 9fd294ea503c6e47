/*
 * Gson type token for ResultMessage<String> that SportRefundTask parses its refund response into.
 */
package com.zenbetra.member.sport;

import com.zenbetra.member.msg.ResultMessage;

class SportRefundResultType extends com.google.gson.reflect.TypeToken<ResultMessage<String>> {

	final SportRefundTask task;

	SportRefundResultType(final SportRefundTask task) {
		super();
		this.task = task;
	}
}
