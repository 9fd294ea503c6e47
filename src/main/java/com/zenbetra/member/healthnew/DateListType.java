package com.zenbetra.member.healthnew;

import com.google.a.c.a_2;
import com.zenbetra.member.msg.HealthPlanDate;

import java.util.List;

/**
 * Passed, through b(), to JsonUtil.toJson to serialize the plan dates.
 */
class DateListType extends a_2<List<HealthPlanDate>> {

}
