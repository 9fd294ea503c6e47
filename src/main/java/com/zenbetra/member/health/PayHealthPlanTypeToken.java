/*
 * Gson type token for a raw ResultMessage, used by PayHealthPlanTask to parse its reply.
 */
package com.zenbetra.member.health;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class PayHealthPlanTypeToken extends TypeToken<ResultMessage> {
	final PayHealthPlanTask task;

	PayHealthPlanTypeToken(PayHealthPlanTask task) {
		this.task = task;
	}
}
