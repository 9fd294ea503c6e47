package com.zenbetra.member.healthnew;

import com.google.a.c.a_2;
import com.zenbetra.member.msg.HealthPlanResult;
import com.zenbetra.member.msg.ResultMessage;

/**
 * Passed, through b(), to JsonUtil.fromJson to parse the save reply.
 */
class PlanResultType extends a_2<ResultMessage<HealthPlanResult>> {

}
