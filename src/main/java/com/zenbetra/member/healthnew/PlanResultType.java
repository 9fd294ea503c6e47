/*
 * Gson type token for the save response, a ResultMessage carrying HealthPlanResult.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthPlanResult;
import com.zenbetra.member.msg.ResultMessage;

class PlanResultType extends TypeToken<ResultMessage<HealthPlanResult>> {

}
