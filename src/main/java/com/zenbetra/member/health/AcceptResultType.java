/*
 * Gson type token that captures the raw ResultMessage type, so AcceptPlanTask can pass getType()
 * to JsonUtil.fromJson.
 */
package com.zenbetra.member.health;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.ResultMessage;

class AcceptResultType extends TypeToken<ResultMessage> {

	AcceptPlanTask task;

	AcceptResultType(AcceptPlanTask task) {
		super();
		this.task = task;
	}
	
}
