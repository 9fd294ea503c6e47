/*
 * Gson type token for a List of HealthPlanProject, letting SavePlanTask serialize the project list
 * with its element type.
 */
package com.zenbetra.member.health;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthPlanProject;

import java.util.List;

class ProjectListType extends TypeToken<List<HealthPlanProject>> {

	SavePlanTask task;

	ProjectListType(SavePlanTask task) {
		super();
		this.task = task;
	}
	
}
