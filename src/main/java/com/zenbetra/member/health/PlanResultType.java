/*
 * Gson type token for a ResultMessage carrying one HealthPlan, used by SavePlanTask to parse the
 * reply to an add or update.
 */
package com.zenbetra.member.health;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthPlan;
import com.zenbetra.member.msg.ResultMessage;

class PlanResultType extends TypeToken<ResultMessage<HealthPlan>> {

	SavePlanTask task;

	PlanResultType(SavePlanTask task) {
		super();
		this.task = task;
	}
	
}
