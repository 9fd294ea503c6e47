/*
 * Gson type token for serializing the list of HealthPlanProject entries.
 */
package com.zenbetra.member.healthnew;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthPlanProject;

import java.util.List;

class ProjectListType extends TypeToken<List<HealthPlanProject>> {

}
