/*
 * Gson type token for ResultMessage<HealthDetailVo>, used by HealthPlanDetailLoadTask to parse the
 * plan detail reply.
 */
package com.zenbetra.member.health;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthDetailVo;
import com.zenbetra.member.msg.ResultMessage;

class PlanDetailTypeToken extends TypeToken<ResultMessage<HealthDetailVo>>{
	
	final HealthPlanDetailLoadTask task;
	
	PlanDetailTypeToken(HealthPlanDetailLoadTask task) {
		this.task = task;
	}
}
