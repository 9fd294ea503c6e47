/*
 * Gson token for ResultMessage<HealthPlanResult1> so HealthPlanTask's parse keeps the generic
 * type; the task is only stored.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthPlanResult1;
import com.zenbetra.member.msg.ResultMessage;

class HealthPlanTypeToken extends TypeToken<ResultMessage<HealthPlanResult1>>{
	final HealthPlanTask task;

	HealthPlanTypeToken(HealthPlanTask task){
		this.task = task;
		
	}
}
