package com.zenbetra.member.healthnew;

import com.google.a.c.a_2;
import com.zenbetra.member.msg.HealthPlanProject;

import java.util.List;

/**
 * Passed, through b(), to JsonUtil.toJson to serialize the project list.
 */
class ProjectListType extends a_2<List<HealthPlanProject>> {

}
