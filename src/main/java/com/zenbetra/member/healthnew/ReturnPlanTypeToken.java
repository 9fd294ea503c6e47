/*
 * Gson token for ResultMessage<HealthReturn> so ReturnPlanTask's parse keeps the generic type; the
 * task is only stored.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthReturn;
import com.zenbetra.member.msg.ResultMessage;

class ReturnPlanTypeToken extends TypeToken<ResultMessage<HealthReturn>>{
	final ReturnPlanTask task;

	ReturnPlanTypeToken(ReturnPlanTask task){
		this.task = task;
		
	}
}
