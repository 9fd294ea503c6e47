/*
 * Gson type token for a ResultMessage whose data is a list of HealthGiveProject, so the parse in
 * FetchGiveProjectsTask keeps the element type that erasure would otherwise drop.
 */
package com.zenbetra.member.health;

import com.google.gson.reflect.TypeToken;
import com.zenbetra.member.msg.HealthGiveProject;
import com.zenbetra.member.msg.ResultMessage;

import java.util.List;

class GiveProjectsResultType extends
		TypeToken<ResultMessage<List<HealthGiveProject>>> {

	FetchGiveProjectsTask task;

	GiveProjectsResultType(FetchGiveProjectsTask task) {
		super();
		this.task = task;
	}
}
